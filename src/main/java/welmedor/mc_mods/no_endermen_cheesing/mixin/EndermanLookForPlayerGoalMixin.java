/*
 * Runs at the start of each tick of the enderman's look-for-player goal and counts ticks while its
 * player target is within the configured distance but not both in melee range and in sight; once
 * the count passes the configured interval, the player is moved to the enderman's position, with a
 * teleport game event and sound, and the count resets.
 */
package welmedor.mc_mods.no_endermen_cheesing.mixin;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmedor.mc_mods.no_endermen_cheesing.Mod;

@Mixin(EnderMan.EndermanLookForPlayerGoal.class)
abstract class EndermanLookForPlayerGoalMixin {
  @Shadow
  @Final
  private EnderMan enderman;

  /**
   * Kept separately for each goal instance and reset on melee contact with sight or after a
   * teleport.
   */
  @Unique
  private int stuckFor = 0;

  @Inject(method = "tick", at = @At("HEAD"))
  void tryTeleportUnreachablePlayers(CallbackInfo ci) {
    if (!(enderman.getTarget() instanceof Player player))
      return;

    var config = Mod.getConfig();
    var distSq = enderman.position().distanceToSqr(player.position());
    // Both sides are squared, so no square root is needed; a distance of 16 gives 256.
    var maxDistSq = Math.pow(config.distance(), 2.0);

    if (distSq > maxDistSq)
      return;

    if (enderman.isWithinMeleeAttackRange(player) && enderman.getSensing().hasLineOfSight(player)) {
      stuckFor = 0;
      return;
    }

    // interval is in seconds, converted to ticks (20 per second)
    if (stuckFor < config.interval() * 20.0) {
      // With an interval of 3.0 the limit is 60, so the teleport comes on the 61st stuck tick.
      stuckFor++;
      return;
    }

    player.teleportTo(enderman.position().x, enderman.position().y, enderman.position().z);

    var level = player.level();
    level.gameEvent(GameEvent.TELEPORT, enderman.position(), GameEvent.Context.of(player));
    enderman.playSound(SoundEvents.ENDERMAN_TELEPORT, 1.0f, 1.0f);

    stuckFor = 0;
  }

}

// The host's part and no more: Fabric's call of the entrypoint, and Mixin's for the goal. No Mixin service.
package welmedor.mc_mods.no_endermen_cheesing.mixin;

import net.fabricmc.api.ModInitializer;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmedor.mc_mods.no_endermen_cheesing.Mod;

public final class Example {
  // The mixin's enderman is the goal's, and its handler runs at the head of each tick of the goal
  static Runnable host(EnderMan enderman) throws ReflectiveOperationException {
    var goal = new EnderMan.EndermanLookForPlayerGoal(enderman);
    var mixin = new EndermanLookForPlayerGoalMixin() {};
    // The mixin's enderman field is set by reflection, so renaming that field makes this throw
    // NoSuchFieldException.
    var field = EndermanLookForPlayerGoalMixin.class.getDeclaredField("enderman");
    field.setAccessible(true);
    field.set(mixin, enderman);
    return () -> {
      // A fresh CallbackInfo that cannot be cancelled each tick, run before goal.tick as a head
      // injection would be.
      mixin.tryTeleportUnreachablePlayers(new CallbackInfo("tick", false));
      goal.tick();
    };
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    ((ModInitializer) Mod.INSTANCE).onInitialize();

    // A player on a pillar three blocks above the enderman: out of its reach, within the distance
    var level = new Level();
    var enderman = new EnderMan(level, new Vec3(0.0, 64.0, 0.0));
    var player = new Player(level, new Vec3(0.0, 67.0, 0.0));
    enderman.setTarget(player);

    var tick = host(enderman);
    // Twenty-five ticks cover the twenty-one the default interval needs.
    for (int i = 1; i <= 25; i++) {
      tick.run();
      System.out.println("tick " + i + ": player at " + player.position());
    }
  }
}

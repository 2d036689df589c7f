/*
 * Runs the mixin's handler on stub entities through Example.host, with the enderman at y 64
 * targeting a player three blocks up, out of reach, and after some ticks checks whether the player
 * was moved onto the enderman. The heights fit a 4.0 block distance: 3 is within it, 4.5 beyond.
 */
package welmedor.mc_mods.no_endermen_cheesing.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class EndermanLookForPlayerGoalMixinTest {
  private final Level level = new Level();
  private final EnderMan enderman = new EnderMan(level, new Vec3(0.0, 64.0, 0.0));
  private final Player player = new Player(level, new Vec3(0.0, 67.0, 0.0));
  private final Runnable tick;

  EndermanLookForPlayerGoalMixinTest() throws ReflectiveOperationException {
    tick = Example.host(enderman);
    enderman.setTarget(player);
  }

  // Runs the goal's ticks, and tells whether the player is at the enderman
  private boolean teleportedAfter(int ticks) {
    for (int i = 0; i < ticks; i++)
      tick.run();
    // Only an exact match counts as a teleport.
    return player.position().distanceToSqr(enderman.position()) == 0.0;
  }

  @Test
  void unreachablePlayerWithinDistanceIsTeleportedAfterTheInterval() {
    // Twenty ticks, one second at 20 ticks a second, do not teleport; the twenty-first does.
    assertFalse(teleportedAfter(20));
    assertTrue(teleportedAfter(1));
    var teleport = new Level.Emitted(GameEvent.TELEPORT, enderman.position(), GameEvent.Context.of(player));
    assertEquals(List.of(teleport), level.gameEvents);
    assertEquals(List.of(SoundEvents.ENDERMAN_TELEPORT), enderman.sounds);
  }

  @Test
  void playerInMeleeRangeButOutOfSightIsTeleported() {
    // At 1 block the player is within the 2.0 block melee reach, but without sight still counts as
    // unreachable.
    player.teleportTo(1.0, 64.0, 0.0);
    enderman.getSensing().lineOfSight = false;
    assertTrue(teleportedAfter(21));
  }

  @Test
  void reachablePlayerResetsTheCount() {
    teleportedAfter(15);
    // One tick in reach after 15 unreachable ones resets the count, so 20 more again pass without
    // a teleport.
    player.teleportTo(1.0, 64.0, 0.0);
    teleportedAfter(1);
    player.teleportTo(0.0, 67.0, 0.0);
    assertFalse(teleportedAfter(20));
    assertTrue(teleportedAfter(1));
  }

  @Test
  void playerFartherThanTheDistanceOrNoTargetIsLeftAlone() {
    player.teleportTo(0.0, 68.5, 0.0);
    assertFalse(teleportedAfter(40));
    player.teleportTo(0.0, 67.0, 0.0);
    enderman.setTarget(null);
    assertFalse(teleportedAfter(40));
  }
}

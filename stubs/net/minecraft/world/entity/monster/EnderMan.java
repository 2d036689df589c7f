// Stand-in for Minecraft's EnderMan and its goal.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EnderMan extends Entity {
  // How far this stand-in reaches in melee, in blocks
  private static final double MELEE_RANGE = 2.0;

  private final Sensing sensing = new Sensing();
  private Entity target;

  public EnderMan(Level level, Vec3 position) {
    super(level, position);
  }

  public Entity getTarget() {
    return target;
  }

  public void setTarget(Entity target) {
    this.target = target;
  }

  public Sensing getSensing() {
    return sensing;
  }

  public boolean isWithinMeleeAttackRange(Entity entity) {
    // Centre distance here; Minecraft compares hitboxes instead.
    return position().distanceToSqr(entity.position()) <= MELEE_RANGE * MELEE_RANGE;
  }

  public static class EndermanLookForPlayerGoal {
    private final EnderMan enderman;

    public EndermanLookForPlayerGoal(EnderMan enderman) {
      this.enderman = enderman;
    }

    // The goal's own work is the game's
    public void tick() {
    }
  }
}

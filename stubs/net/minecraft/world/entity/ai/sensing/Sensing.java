// Stand-in for Minecraft's Sensing: the caller sets whether the mob can see.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
  public boolean lineOfSight = true;

  /**
   * The entity argument is ignored.
   */
  public boolean hasLineOfSight(Entity entity) {
    return lineOfSight;
  }
}

// Stand-in for Minecraft's GameEvent and its Context.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public record GameEvent(String name) {
  public static final GameEvent TELEPORT = new GameEvent("teleport");

  /**
   * Minecraft's also carries a block state.
   */
  public record Context(Entity sourceEntity) {
    public static Context of(Entity sourceEntity) {
      return new Context(sourceEntity);
    }
  }
}

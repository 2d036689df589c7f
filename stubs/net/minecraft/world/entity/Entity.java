// Stand-in for Minecraft's Entity; it keeps the sounds it plays.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
  public final List<String> sounds = new ArrayList<>();
  private final Level level;
  private Vec3 position;

  public Entity(Level level, Vec3 position) {
    this.level = level;
    this.position = position;
  }

  public Level level() {
    return level;
  }

  public Vec3 position() {
    return position;
  }

  public void teleportTo(double x, double y, double z) {
    position = new Vec3(x, y, z);
  }

  /**
   * Only records the name; Minecraft's plays the sound, using volume and pitch.
   */
  public void playSound(String sound, float volume, float pitch) {
    sounds.add(sound);
  }
}

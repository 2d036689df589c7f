// Stand-in for Minecraft's Level; it keeps the game events it is given.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Level {
  public record Emitted(GameEvent event, Vec3 position, GameEvent.Context context) {
  }

  public final List<Emitted> gameEvents = new ArrayList<>();

  public void gameEvent(GameEvent event, Vec3 position, GameEvent.Context context) {
    // Only records the event; nothing hears it.
    gameEvents.add(new Emitted(event, position, context));
  }
}

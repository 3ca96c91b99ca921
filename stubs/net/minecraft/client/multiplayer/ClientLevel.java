// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/** The world as this client sees it: the entities in it and its game time in ticks. */
public class ClientLevel {

    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    /** One tick of game time. */
    public void tickTime() {
        gameTime++;
    }

    public long getGameTime() {
        return gameTime;
    }

    /** Adds an entity to the world. */
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    /** The entities still in the world, in the order they came. */
    public List<Entity> entitiesForRendering() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    /** A new, mutable list of the entities of a class whose box meets the given box. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entitiesForRendering()) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        }
        return found;
    }
}

// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

/** Level render hooks; the context handed on is the client. */
public final class LevelRenderEvents {

    /** Fired before the level's entities are drawn. */
    public static final Event<Minecraft> START_MAIN = new Event<>();
    /** Fired after the level's entities are drawn. */
    public static final Event<Minecraft> END_MAIN = new Event<>();

    private LevelRenderEvents() {}
}

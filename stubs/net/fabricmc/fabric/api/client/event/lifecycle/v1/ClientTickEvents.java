// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

/** Client tick hooks. */
public final class ClientTickEvents {

    /** Fired at the end of each client tick. */
    public static final Event<Minecraft> END_CLIENT_TICK = new Event<>();

    private ClientTickEvents() {}
}

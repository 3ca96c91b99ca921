// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

/** Adds a mod's key bindings to the game. */
public final class KeyMappingHelper {

    private KeyMappingHelper() {}

    /** Registers a key binding; every binding the game creates already listens to its key. */
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        return mapping;
    }
}

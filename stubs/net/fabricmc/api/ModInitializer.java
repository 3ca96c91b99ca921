// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.api;

/** The common entrypoint of a mod, named "main" in fabric.mod.json. */
public interface ModInitializer {
    void onInitialize();
}

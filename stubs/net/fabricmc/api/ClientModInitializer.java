// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.api;

/** The client entrypoint of a mod, named "client" in fabric.mod.json. */
public interface ClientModInitializer {
    void onInitializeClient();
}

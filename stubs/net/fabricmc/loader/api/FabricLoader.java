// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/** The loader as the mod sees it. */
public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    /** The one loader. */
    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config/ folder in the directory the game runs in. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}

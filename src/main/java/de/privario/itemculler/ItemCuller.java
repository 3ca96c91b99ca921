package de.privario.itemculler;

import net.fabricmc.api.ModInitializer;

/** Mod-Entry (gemeinsam). Cull-Logik sitzt clientseitig in ItemCullerRenderer. */
public final class ItemCuller implements ModInitializer {
    /**
     * The same id is also written literally in ItemCullerClient and in ConfigKeys.
     */
    public static final String MODID = "itemculler";

    @Override
    public void onInitialize() {
        CullerRules.register();
    }
}

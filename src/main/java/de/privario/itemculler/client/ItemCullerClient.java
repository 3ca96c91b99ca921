package de.privario.itemculler.client;

import de.privario.itemculler.CullerRules;
import de.privario.itemculler.config.ConfigMenuAdapter;
import de.privario.itemculler.config.CullerStorage;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/**
 * Client-Init.
 *
 * Verdrahtung: Settings-Load, Keybind, HUD-Element, Restore am Frame-Ende.
 */
public final class ItemCullerClient implements ClientModInitializer {

    /**
     * CullerStorage.init runs first so saved values are applied before anything reads the rules.
     * The tick hook only repeats ensureLoaded, which does nothing after the first call. END_MAIN
     * restores every box that cullPass shrank during the frame.
     */
    @Override
    public void onInitializeClient() {
        // Änderungs-Listener registrieren, dann gespeicherte Settings laden
        CullerStorage.init();

        // Oeffnet den LeivConfigScreen per Tastendruck (nutzt CullerRules.LAYOUT)
        ConfigMenuAdapter.registerKeybind(null, "key.itemculler.config", 6, CullerRules.LAYOUT);

        // Sicherstellen, dass die Settings geladen sind
        ClientTickEvents.END_CLIENT_TICK.register(client -> CullerStorage.ensureLoaded());

        // HUD zeichnen
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("itemculler", "cull_hud"),
                (guiGraphics, deltaTracker) -> ItemCullerHud.render(guiGraphics));

        LevelRenderEvents.START_MAIN.register(ctx -> ItemCullerRenderer.cullPass(Minecraft.getInstance()));

        // Sauberes Restore am Frame-Ende: versteckte Items bekommen wieder
        // korrekte Bounding-Boxen.
        LevelRenderEvents.END_MAIN.register(ctx -> ItemCullerRenderer.restorePass());
    }
}

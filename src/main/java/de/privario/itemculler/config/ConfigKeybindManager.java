package de.privario.itemculler.config;

import com.mojang.blaze3d.platform.InputConstants;

import de.privario.leivsapi.rule.RuleLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/**
 * Verwaltet Tastenbelegungen, die einen LeivConfigScreen oeffnen.
 *
 * Registrierung ueber {@link KeyMappingHelper#registerKeyMapping}, ausgeloest
 * ueber einen gemeinsamen Tick-Listener.
 */
public final class ConfigKeybindManager {

    /** Alle registrierten Bindings mit jeweils eigenem Layout. */
    private static final Map<KeyMapping, RuleLayout> BINDINGS = new LinkedHashMap<>();

    /**
     * Keeps the shared tick listener from being added once per register call.
     */
    private static boolean tickListenerRegistered = false;

    private ConfigKeybindManager() {}

    /**
     * Registriert ein Key-Binding, das LeivConfigScreen auf Taste oeffnet.
     *
     * @param keyName    Lokalisierungsname, z.B. "key.itemculler.config"
     * @param defaultKey Standard-Tastencode
     * @param layout     Welches Settings-Form angezeigt wird
     */
    public static void register(String keyName, int defaultKey, RuleLayout layout) {
        // Eine Kategorie pro Mod (alle Keybinds der Mod in einer Bindungs-Liste)
        KeyMapping.Category category = new KeyMapping.Category(
                Identifier.fromNamespaceAndPath(ConfigKeys.modIdFor(keyName), "config"));
        // Each call builds its own Category. Bindings with the same mod id share the identifier
        // <modid>:config.
        KeyMapping binding = new KeyMapping(keyName, InputConstants.Type.KEYBOARD, defaultKey, category);
        // Insertion order decides which binding's screen is set last when several fire in one
        // tick.
        BINDINGS.put(binding, layout);
        KeyMappingHelper.registerKeyMapping(binding);

        // Tick-Listener nur einmal anhaengen
        registerTickListenerOnce();
    }

    private static void registerTickListenerOnce() {
        if (tickListenerRegistered) return;
        tickListenerRegistered = true;
        ClientTickEvents.END_CLIENT_TICK.register(ConfigKeybindManager::onClientTick);
    }

    private static void onClientTick(Minecraft client) {
        // Nur in der Spielwelt reagieren und nicht, wenn schon ein Screen offen ist
        if (client.player == null || client.screen != null) {
            return;
        }
        for (var entry : BINDINGS.entrySet()) {
            // The while loop drains every press queued this tick. Each press opens a new screen
            // and the last one remains.
            while (entry.getKey().consumeClick()) {
                client.setScreen(new LeivConfigScreen(entry.getValue()));
            }
        }
    }
}

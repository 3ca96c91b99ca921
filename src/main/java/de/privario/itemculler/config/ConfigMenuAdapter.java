package de.privario.itemculler.config;

import de.privario.leivsapi.rule.RuleLayout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Oeffnet den LeivConfigScreen aus Keybinds oder programmgesteuert.
 */
public final class ConfigMenuAdapter {

    private ConfigMenuAdapter() {}

    /**
     * Kein externer Mod-Menu-Integrationspunkt; der Screen ist ueber Keybind,
     * {@link #openScreen} und {@link #open} erreichbar.
     */
    public static void register(Object modBusEvent, RuleLayout layout) {
        // no-op
    }

    /** Registriert einen Keybind der LeivConfigScreen oeffnet (Fabric-KeyMappingHelper). */
    public static void registerKeybind(Object modBusEvent, String key, int defaultKey, RuleLayout layout) {
        // modBusEvent is ignored; registration goes straight to ConfigKeybindManager.
        ConfigKeybindManager.register(key, defaultKey, layout);
    }

    /** Liefert einen neuen LeivConfigScreen; {@code parent} wird nicht verwendet. */
    public static Screen openScreen(Screen parent, RuleLayout layout) {
        return new LeivConfigScreen(layout);
    }

    /** Oeffnet den ConfigScreen sofort. */
    public static void open(RuleLayout layout) {
        // Replaces any open screen, unlike the keybind path, which only opens when no screen is
        // shown.
        Minecraft.getInstance().setScreen(new LeivConfigScreen(layout));
    }
}

/*
 * Draws a status box with the total and culled item counts left by the renderer's latest cull
 * pass, in the corner chosen by HUD_POSITION, only while the HUD rule is on.
 */
package de.privario.itemculler.client;

import de.privario.itemculler.CullerRules;
import de.privario.itemculler.gui.LeivHudBox;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.language.I18n;

/**
 * HUD anzeigen: Statusbox mit Gesamt- und Culling-Anzahl der Items.
 */
public final class ItemCullerHud {

    private ItemCullerHud() {}

    public static void render(GuiGraphicsExtractor guiGraphics) {
        if (!CullerRules.HUD_ENABLED.get()) return;

        // Header colour steps by count: for example 50 items is green, 120 yellow and 151 red.
        int total = ItemCullerRenderer.lastTotal;
        // 3 Stufen: niedrig (gruen), mittel (gelb), viele (rot)
        int headerColor = total <= 50 ? 0xFF55FF55 : (total <= 150 ? 0xFFFFFF55 : 0xFFFF5555);

        LeivHudBox.create(I18n.get("hud.itemculler.title"), headerColor)
                .line(I18n.get("hud.itemculler.total_count", total), 0xFFFFFFFF)
                .line(I18n.get("hud.itemculler.culled_count", ItemCullerRenderer.lastCulled), 0xFFCCCCCC)
                .position(CullerRules.HUD_POSITION.get())
                .render(guiGraphics);
    }
}

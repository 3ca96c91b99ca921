// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/** The HUD elements drawn over the level each frame, in order. */
public final class HudElementRegistry {

    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {}

    /** Adds an element after all others. */
    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** Draws every element; the game does this each frame. */
    public static void extractAll(GuiGraphicsExtractor g, float deltaTracker) {
        for (HudElement element : ELEMENTS.values()) element.extractRenderState(g, deltaTracker);
    }

    /** Something drawn on the HUD. */
    public interface HudElement {
        void extractRenderState(GuiGraphicsExtractor g, float deltaTracker);
    }
}

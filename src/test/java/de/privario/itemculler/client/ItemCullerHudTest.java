/*
 * Checks the item counter overlay. It checks the three lines a frame draws in the chosen corner,
 * the title colour that steps with the total, and where the corner anchor puts a box on a 480 by
 * 270 screen.
 */
package de.privario.itemculler.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.privario.itemculler.CullerRules;
import de.privario.itemculler.TestGame;
import de.privario.itemculler.gui.HudAnchor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.item.ItemEntity;

import org.junit.jupiter.api.Test;

class ItemCullerHudTest extends TestGame {

    @Test
    void hudShowsTotalAndCulledInTheChosenCorner() {
        Minecraft.getInstance().level.addEntity(new ItemEntity(0, 0, 5));
        Minecraft.getInstance().level.addEntity(new ItemEntity(0, 0, -5));
        // With the HUD rule off, the frame draws no text at all.
        assertFalse(Main.frame().contains("text"));
        CullerRules.HUD_ENABLED.set(true);
        CullerRules.HUD_POSITION.set("bottom_left");
        String out = Main.frame();
        // In the bottom-left corner the lines start at x 10 and sit 11 px apart. The item at z -5
        // lies behind the player, so one of the two counts as culled.
        assertTrue(out.contains("text \"Item Culler\" at 10,201 #FF55FF55"), out);
        assertTrue(out.contains("text \"Total: 2\" at 10,212 #FFFFFFFF"), out);
        assertTrue(out.contains("text \"Culled: 1\" at 10,223 #FFCCCCCC"), out);
    }

    @Test
    void titleTurnsYellowAbove50AndRedAbove150() {
        CullerRules.HUD_ENABLED.set(true);
        assertEquals("#FF55FF55", titleColour(50));
        assertEquals("#FFFFFF55", titleColour(51));
        assertEquals("#FFFFFF55", titleColour(150));
        assertEquals("#FFFF5555", titleColour(151));
    }

    /**
     * Sets the last total directly and renders once on a 480 by 270 target. The first drawn entry
     * is the title, and its colour is the text from the last '#'.
     */
    private static String titleColour(int total) {
        ItemCullerRenderer.lastTotal = total;
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(480, 270);
        ItemCullerHud.render(g);
        String title = g.drawn().get(0);
        return title.substring(title.lastIndexOf('#'));
    }

    @Test
    void anchorPutsTheBoxInItsCornerAndAnUnknownPositionTopRight() {
        // For a 100 by 40 box, the right corner gives x = 480 - 100 - 4 = 376 and the bottom gives
        // y = 200. An unknown name lands where top_right does.
        assertArrayEquals(new int[]{4, 4}, HudAnchor.resolve("top_left", 480, 270, 100, 40));
        assertArrayEquals(new int[]{376, 4}, HudAnchor.resolve("top_right", 480, 270, 100, 40));
        assertArrayEquals(new int[]{4, 200}, HudAnchor.resolve("bottom_left", 480, 270, 100, 40));
        assertArrayEquals(new int[]{376, 200}, HudAnchor.resolve("bottom_right", 480, 270, 100, 40));
        assertArrayEquals(new int[]{376, 4}, HudAnchor.resolve("nowhere", 480, 270, 100, 40));
    }
}

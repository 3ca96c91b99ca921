/*
 * Drives the settings screen with scripted key presses, clicks, drags and mouse moves, then reads
 * the text of the drawn frame. It checks that the key opens the screen only when there is a player
 * and no screen is open. It checks that toggles, sliders and the HUD position cycle change their
 * rules and captions, that pages hold seven rows with arrows that stop at the ends, and that the
 * adapter returns or opens screens for any layout.
 */
package de.privario.itemculler.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.privario.itemculler.CullerRules;
import de.privario.itemculler.TestGame;
import de.privario.leivsapi.rule.RuleLayout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class LeivConfigScreenTest extends TestGame {

    private final Minecraft mc = Minecraft.getInstance();

    /**
     * Runs each command in turn and returns the text of one frame drawn afterwards, so the result
     * reflects every command.
     */
    private static String after(String... commands) {
        for (String command : commands) Main.run(command);
        return Main.frame();
    }

    @Test
    void keyOpensTheSettingsScreen() {
        String out = after("key 6");
        assertInstanceOf(LeivConfigScreen.class, mc.screen);
        assertTrue(out.contains("text \"Item Culler Settings\""), out);
        assertTrue(out.contains("text \"Culling: On\""), out);
    }

    @Test
    void keyDoesNothingWithoutPlayerOrWhileAScreenIsOpen() {
        mc.player = null;
        after("key 6");
        assertNull(mc.screen);

        // Puts a player back at the origin, so that only the open screen keeps the key from
        // acting.
        Main.run("player 0 0 0 0 0");
        ConfigMenuAdapter.open(CullerRules.LAYOUT);
        Screen open = mc.screen;
        after("key 6");
        assertSame(open, mc.screen);
        // Takes the presses still waiting, so none is left for another test.
        mc.setScreen(null);
        Main.frame();
    }

    @Test
    void optionsSetTheirRulesAndShowDescriptions() {
        ConfigMenuAdapter.open(CullerRules.LAYOUT);
        // A click on the first row flips the culling toggle, and the rebuilt caption shows Off.
        String out = after("click 200 45");
        assertFalse(CullerRules.ENABLED.get());
        assertTrue(out.contains("text \"Culling: Off\""), out);

        after("click 200 115");
        assertEquals(168, CullerRules.DISTANCE.get());
        out = after("drag 162 115");
        assertEquals(80, CullerRules.DISTANCE.get());
        assertTrue(out.contains("text \"Distance: 80 blocks\""), out);

        out = after("mouse 200 60");
        assertTrue(out.contains("tooltip \"Hide dropped items that you do\""), out);

        // Two presses of the next arrow reach the HUD page. From top_right, four clicks run
        // through the corners in this order and end on top_right again.
        after("click 340 250", "click 340 250");
        String[] corners = {"Bottom Left", "Bottom Right", "Top Left", "Top Right"};
        for (String corner : corners) {
            assertTrue(after("click 200 69").contains("text \"HUD Position: " + corner + "\""));
        }
        assertEquals("top_right", CullerRules.HUD_POSITION.get());

        // On a paged screen the close button sits above the arrow row, with its caption drawn at y
        // 225.
        after("click 340 230");
        assertNull(mc.screen);
    }

    @Test
    void sliderSnapsToItsStepWithinItsRange() {
        ConfigMenuAdapter.open(CullerRules.LAYOUT);
        String out = after("click 340 250", "click 200 65");
        assertEquals(315, CullerRules.MAX_CAP.get());
        assertTrue(out.contains("text \"Max Items: 315\""), out);
        // Drags past either end of the track clamp to the range 0 to 1000.
        after("drag 351 65");
        assertEquals(1000, CullerRules.MAX_CAP.get());
        after("drag 129 65");
        assertEquals(0, CullerRules.MAX_CAP.get());
    }

    @Test
    void pagesHoldSevenRowsAndTheArrowsStopAtTheEnds() {
        ConfigMenuAdapter.open(CullerRules.LAYOUT);
        String out = after("click 145 250");
        // The title shows the page within the category and the page overall. Pressing back on the
        // first page keeps it there, and its arrow is greyed. The Max Items slider does not fit
        // among the seven rows.
        assertTrue(out.contains("text \"Culling 1/2  ·  1/3\""), out);
        assertTrue(out.contains("text \"Item Cap: On\""), out);
        assertFalse(out.contains("Max Items"), out);
        assertTrue(out.contains("text \"◀\" at 137,247 #FFA0A0A0"), out);

        out = after("click 340 250");
        assertTrue(out.contains("text \"Culling 2/2  ·  2/3\""), out);
        assertTrue(out.contains("text \"Max Items: 128\""), out);

        out = after("click 340 250", "click 340 250");
        assertTrue(out.contains("text \"HUD  ·  3/3\""), out);
        assertTrue(out.contains("text \"▶\" at 337,247 #FFA0A0A0"), out);
        assertTrue(out.contains("text \"Close\" at 315,225"), out);

        // From the last page, back goes to page 2 of 3.
        assertTrue(after("click 145 250").contains("text \"Culling 2/2  ·  2/3\""));
    }

    @Test
    void adapterOpensAndReturnsScreens() {
        Screen returned = ConfigMenuAdapter.openScreen(null, CullerRules.LAYOUT);
        assertInstanceOf(LeivConfigScreen.class, returned);
        // openScreen hands the screen back without showing it.
        assertNull(mc.screen);

        ConfigMenuAdapter.open(CullerRules.LAYOUT);
        Screen first = mc.screen;
        ConfigMenuAdapter.open(new RuleLayout().add("hud", "itemculler.gui.page.hud", CullerRules.HUD_ENABLED));
        assertNotSame(first, mc.screen);
        // One page: no paging row, so the close button stays at the bottom.
        String out = Main.frame();
        // With a single page there is no arrow row, so the close caption sits 20 px lower, at y
        // 245.
        assertTrue(out.contains("text \"Close\" at 315,245"), out);
        assertFalse(out.contains("▶"), out);
    }
}

// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

/**
 * Collects what a frame draws. There is no renderer: each text is recorded with its position and
 * colour, and each tooltip line; filled areas are not recorded.
 */
public class GuiGraphicsExtractor {

    private final int width;
    private final int height;
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /** Fills an area; not recorded. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    /** Draws a text at a position in a colour. */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
    }

    /** Shows a tooltip at the mouse. */
    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        for (FormattedCharSequence line : lines) drawn.add("tooltip \"" + line.text() + "\"");
    }

    /** What was drawn, one line each, in order. */
    public List<String> drawn() {
        return drawn;
    }
}

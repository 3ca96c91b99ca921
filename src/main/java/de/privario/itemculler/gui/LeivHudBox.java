/*
 * HUD panel assembled by chaining create, line and position, then drawn with render. Each render
 * sizes the box from the current font: the widest of the title and lines plus padding, and one 11
 * px row per text. HudAnchor.resolve then places it at the chosen corner, and the background, the
 * top and bottom borders and the shadowed text are drawn.
 */
package de.privario.itemculler.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * A small HUD box with a title and coloured text lines, anchored at one of the
 * screen corners.
 */
public final class LeivHudBox {

    /**
     * Same strings as HudAnchor's constants. resolve treats any unrecognised position as top
     * right.
     */
    public static final String POS_TOP_LEFT = "top_left";
    public static final String POS_TOP_RIGHT = "top_right";
    public static final String POS_BOTTOM_LEFT = "bottom_left";
    public static final String POS_BOTTOM_RIGHT = "bottom_right";

    /** All corner positions. */
    public static final String[] POSITIONS = {POS_TOP_LEFT, POS_TOP_RIGHT, POS_BOTTOM_LEFT, POS_BOTTOM_RIGHT};

    private static final int MARGIN = 4;
    private static final int PADDING = 6;
    private static final int LINE_HEIGHT = 11;
    private static final int PANEL_BG = 0xC8101016;
    private static final int PANEL_BORDER = 0xFF55556A;

    private record Line(String text, int color) {
    }

    private final String title;
    private final int titleColor;
    private final List<Line> lines = new ArrayList<>();

    /**
     * Defaults to the top-right corner when position is never called.
     */
    private String position = POS_TOP_RIGHT;

    private LeivHudBox(String title, int titleColor) {
        this.title = title;
        this.titleColor = titleColor;
    }

    public static LeivHudBox create(String title, int titleColor) {
        return new LeivHudBox(title, titleColor);
    }

    /**
     * Appends, and nothing here removes lines, so a box reused across frames keeps growing.
     */
    public LeivHudBox line(String text, int color) {
        lines.add(new Line(text, color));
        return this;
    }

    public LeivHudBox position(String pos) {
        this.position = pos;
        return this;
    }

    public void render(GuiGraphicsExtractor g) {
        Font font = Minecraft.getInstance().font;

        int w = font.width(title);
        for (Line l : lines) w = Math.max(w, font.width(l.text()));
        w += PADDING * 2;
        // Height counts the title plus each line. Example: two lines give 11 × 3 + 12 = 45 px.
        int totalLines = 1 + lines.size();
        int h = LINE_HEIGHT * totalLines + PADDING * 2;

        int[] p = HudAnchor.resolve(position, g.guiWidth(), g.guiHeight(), w, h);
        int x = p[0];
        int y = p[1];

        g.fill(x, y, x + w, y + h, PANEL_BG);
        g.fill(x, y, x + w, y + 1, PANEL_BORDER); // top
        g.fill(x, y + h - 1, x + w, y + h, PANEL_BORDER); // bottom

        // Text starts PADDING inside the box and advances by LINE_HEIGHT per row, matching the
        // height computed above.
        int ty = y + PADDING;
        g.text(font, title, x + PADDING, ty, titleColor, true);
        ty += LINE_HEIGHT;
        for (Line l : lines) {
            g.text(font, l.text(), x + PADDING, ty, l.color(), true);
            ty += LINE_HEIGHT;
        }
    }
}

/*
 * Non-interactive text widget with chained setters for centring, text colour and background
 * colour. It draws only in extractWidgetRenderState and ignores clicks.
 */
package de.privario.itemculler.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A plain text label.
 *
 * <p>Can optionally be centred horizontally and drawn on a background colour.
 */
public class LeivLabelWidget extends LeivWidget {

    private String text;
    private int textColor = 0xFFFFFFFF;
    /**
     * A background value of exactly 0 means "no background". A fully transparent non-zero colour
     * still triggers the fill and the 2 px shift.
     */
    private int bgColor = 0x00000000;
    private boolean centered = false;

    public LeivLabelWidget(int x, int y, int width, int height, Font font, String text) {
        super(x, y, width, height, font, Component.literal(text));
        this.text = text;
    }

    /** Centres the text horizontally. */
    public LeivLabelWidget centered() {
        this.centered = true;
        return this;
    }

    public LeivLabelWidget color(int color) {
        this.textColor = color;
        return this;
    }

    public LeivLabelWidget background(int color) {
        this.bgColor = color;
        return this;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        int ty = getY();
        if (bgColor != 0) {
            g.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), bgColor);
            // With a background, the text is nudged 2 px down to sit inside the filled box.
            ty += 2;
        }
        // Integer centring: a 40 px text in a 100 px widget starts 30 px in. Text wider than the
        // widget gets a negative offset and starts left of x.
        int tx = centered
                ? getX() + (getWidth() - font.width(text)) / 2
                : getX();
        g.text(font, text, tx, ty, textColor, false);
    }

    /**
     * Overridden as a no-op so clicks on the label do nothing.
     */
    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        // passive
    }
}

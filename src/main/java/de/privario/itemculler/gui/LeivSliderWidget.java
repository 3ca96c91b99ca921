package de.privario.itemculler.gui;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * An integer slider with a draggable knob, snapping to a configurable step.
 *
 * <p>Built from flat colour areas and no texture, so it scales to any width.
 */
public class LeivSliderWidget extends LeivWidget {

    private static final int KNOB_WIDTH = 6;

    private final int min;
    private final int max;
    private final int step;
    private final Consumer<Integer> onChanged;
    private int value;

    public LeivSliderWidget(int x, int y, int width, int height, Font font,
                            int min, int max, int step, int initialValue,
                            Consumer<Integer> onChanged) {
        super(x, y, width, height, font, Component.literal(""));
        this.min = min;
        this.max = max;
        // The step is at least 1, so snapping never divides by zero.
        this.step = Math.max(1, step);
        // The initial value is clamped without calling onChanged.
        this.value = clamp(initialValue);
        this.onChanged = onChanged;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // setValue does not notify onChanged.
        this.value = clamp(value);
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    /** Maps a mouse x back onto the [min,max] range, snapped to the step. */
    private int valueFromMouse(double mouseX) {
        // The track runs from half a knob width inside either end of the widget.
        double trackStart = getX() + KNOB_WIDTH / 2.0;
        double trackEnd = getX() + getWidth() - KNOB_WIDTH / 2.0;
        // The floor of 1 keeps very narrow widgets from dividing by zero or flipping sign.
        double t = (mouseX - trackStart) / Math.max(1.0, trackEnd - trackStart);
        t = Math.max(0.0, Math.min(1.0, t));
        // Example: min 0, max 100, step 5, t = 0.37 gives raw 37, then round(7.4) * 5 = 35.
        int raw = (int) Math.round(min + t * (max - min));
        // Only min plus whole steps can be reached by mouse. With min 0, max 12 and step 5, the
        // choices are 0, 5 and 10.
        int stepped = min + (int) Math.round((double) (raw - min) / step) * step;
        return clamp(stepped);
    }

    private void applyValue(int newValue) {
        // The callback fires only on an actual change, not on every drag event.
        if (newValue != value) {
            value = newValue;
            onChanged.accept(value);
        }
    }

    /** Draws the track, the filled part up to the knob, and the knob. */
    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        int trackY = getY() + getHeight() / 2 - 2;
        int knobX = knobX();
        g.fill(getX(), trackY, getX() + getWidth(), trackY + 4, 0xFF3A3A48);
        g.fill(getX(), trackY, knobX + KNOB_WIDTH / 2, trackY + 4, 0xFF4A7AAA);
        g.fill(knobX, getY(), knobX + KNOB_WIDTH, getY() + getHeight(), 0xFFCCCCDD);
        g.fill(knobX, getY(), knobX + KNOB_WIDTH, getY() + 1, 0xFFFFFFFF);
        g.fill(knobX, getY() + getHeight() - 1, knobX + KNOB_WIDTH, getY() + getHeight(), 0xFF888899);
    }

    private int knobX() {
        // Map value to a x position, leaving room for the knob width.
        double t = (double) (value - min) / Math.max(1, max - min);
        // At max the knob ends exactly at the right edge: x + width - 6.
        int trackWidth = getWidth() - KNOB_WIDTH;
        return getX() + (int) Math.round(t * trackWidth);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        applyValue(valueFromMouse(event.x()));
    }

    /** Follows the absolute mouse position rather than the drag deltas. */
    @Override
    protected void onDrag(MouseButtonEvent event, double dragX, double dragY) {
        if (event.button() == 0) {
            applyValue(valueFromMouse(event.x()));
        }
    }
}

/*
 * Fractional slider. It maps a mouse x onto min..max, snapped to step and clamped, and reports
 * each real change once through onChanged. Click and left-button drag both go through
 * valueFromMouse then applyValue. Rendering turns the stored value back into a knob x over the
 * same inset track. setValue only clamps and does not fire the callback.
 */
package de.privario.itemculler.gui;

import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A slider that moves over a <i>fractional</i> range ({@code min..max}) in steps
 * of {@code step}. Supports click and drag, mirroring {@link LeivSliderWidget}.
 */
public class LeivDecimalSliderWidget extends LeivWidget {

    private static final int KNOB_WIDTH = 6;

    private final double min;
    private final double max;
    private final double step;
    private final DoubleConsumer onChanged;
    private double value;

    public LeivDecimalSliderWidget(int x, int y, int width, int height, Font font,
                                   double min, double max, double step, double initialValue,
                                   DoubleConsumer onChanged) {
        super(x, y, width, height, font, Component.literal(""));
        this.min = min;
        this.max = max;
        // Flooring the step at 0.0001 keeps the snapping division in valueFromMouse from dividing
        // by zero or a negative step.
        this.step = Math.max(0.0001, step);
        this.value = clamp(initialValue);
        this.onChanged = onChanged;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = clamp(value);
    }

    private double clamp(double v) {
        return Math.max(min, Math.min(max, v));
    }

    private double valueFromMouse(double mouseX) {
        // The inset is half of KNOB_WIDTH, matching the integer slider's track.
        double trackStart = getX() + KNOB_WIDTH / 2.0;
        double trackEnd = getX() + getWidth() - KNOB_WIDTH / 2.0;
        // The track length is floored at 1 px so a tiny widget does not divide by zero. t is then
        // clamped to 0..1, so clicks beyond either end give min or max.
        double t = (mouseX - trackStart) / Math.max(1.0, trackEnd - trackStart);
        t = Math.max(0.0, Math.min(1.0, t));
        double raw = min + t * (max - min);
        // Snaps relative to min, not zero. Example: on a 106 px wide slider at x 0 with range 0..1
        // and step 0.1, a click at 40 gives t 0.37, raw 0.37, 3.7 steps rounded to 4, so the value
        // is about 0.4.
        double stepped = min + Math.round((raw - min) / step) * step;
        return clamp(stepped);
    }

    private void applyValue(double newValue) {
        // The 1e-6 tolerance stops floating-point noise from firing onChanged during a drag that
        // stays on the same step.
        if (Math.abs(newValue - value) > 1e-6) {
            this.value = newValue;
            onChanged.accept(value);
        }
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        int trackY = getY() + getHeight() / 2 - 2;
        int knobX = knobX();
        g.fill(getX(), trackY, getX() + getWidth(), trackY + 4, 0xFF3A3A48);
        // The blue fill runs up to the knob's centre, over the grey track. The knob is then drawn
        // with a light top edge and a dark bottom edge.
        g.fill(getX(), trackY, knobX + KNOB_WIDTH / 2, trackY + 4, 0xFF4A7AAA);
        g.fill(knobX, getY(), knobX + KNOB_WIDTH, getY() + getHeight(), 0xFFCCCCDD);
        g.fill(knobX, getY(), knobX + KNOB_WIDTH, getY() + 1, 0xFFFFFFFF);
        g.fill(knobX, getY() + getHeight() - 1, knobX + KNOB_WIDTH, getY() + getHeight(), 0xFF888899);
    }

    private int knobX() {
        // When min equals max, the floor on the divisor gives t 0, so the knob sits at the left.
        double t = (value - min) / Math.max(0.0001, max - min);
        int trackWidth = getWidth() - KNOB_WIDTH;
        return getX() + (int) Math.round(t * trackWidth);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        applyValue(valueFromMouse(event.x()));
    }

    @Override
    protected void onDrag(MouseButtonEvent event, double dragX, double dragY) {
        // Only the left button drags. The absolute mouse x is used, not the drag deltas.
        if (event.button() == 0) {
            applyValue(valueFromMouse(event.x()));
        }
    }
}

package de.privario.itemculler.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/**
 * A screen that lists options one under the other.
 *
 * <p>Toggles and cycles take one row; sliders take two, a "Name: value" label over the slider.
 * Hovering an option shows its description.
 */
public abstract class LeivOptionScreen extends LeivScreenBase {

    /** 7 rows fit between the header band and the close button of a 260 px panel with paging. */
    private static final int ROW_HEIGHT = 24;
    /** The first row starts just below the 26 px header band. */
    private static final int FIRST_ROW = 32;
    private static final int SIDE = 16;

    /** The options on screen now, for the hover description. */
    private final List<LeivOption> shown = new ArrayList<>();

    protected LeivOptionScreen(Component title, int panelW, int panelH) {
        super(title, panelW, panelH);
    }

    /** Subclasses list the options to show. */
    protected abstract void defineOptions(List<LeivOption> options);

    /** The caption of a toggle's state. */
    protected String onOffText(boolean on) {
        return on ? "ON" : "OFF";
    }

    /** The translated text of a key. */
    protected String resolveText(String key) {
        return I18n.get(key);
    }

    @Override
    protected void buildWidgets() {
        addHeaderTitle();
        shown.clear();
        defineOptions(shown);
        int y = top + FIRST_ROW;
        for (LeivOption option : shown) {
            option.y = y;
            option.factory.add(this, left + SIDE, y, panelW - 2 * SIDE);
            y += option.rows * ROW_HEIGHT;
        }
        addCloseButton();
    }

    @Override
    protected Component hoverDescription(int mouseX, int mouseY) {
        for (LeivOption option : shown) {
            if (mouseX >= left + SIDE && mouseX < left + panelW - SIDE
                    && mouseY >= option.y && mouseY < option.y + option.rows * ROW_HEIGHT) {
                return Component.translatable(option.descKey);
            }
        }
        return null;
    }

    private String label(String nameKey, String value) {
        return resolveText(nameKey) + ": " + value;
    }

    /** A full-width button; after its action the widgets are rebuilt so every caption is current. */
    private void addButton(int x, int y, int width, String caption, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(caption), b -> {
            action.run();
            refresh();
        }).bounds(x, y, width, 20).build());
    }

    private LeivLabelWidget addLabel(int x, int y, int width, String nameKey, String value) {
        return addRenderableWidget(new LeivLabelWidget(x, y + 4, width, 12, font, label(nameKey, value)));
    }

    /** Creates an option's widgets at a place on the screen. */
    private interface WidgetFactory {
        void add(LeivOptionScreen screen, int x, int y, int width);
    }

    /** One option: its description, the rows it takes and how its widgets are made. */
    public static final class LeivOption {

        private final String descKey;
        private final int rows;
        private final WidgetFactory factory;
        private int y;

        private LeivOption(String descKey, int rows, WidgetFactory factory) {
            this.descKey = descKey;
            this.rows = rows;
            this.factory = factory;
        }

        /** A button that shows on/off and flips the value when clicked. */
        public static LeivOption toggle(String nameKey, String descKey,
                                        Supplier<Boolean> getter, Consumer<Boolean> setter) {
            return new LeivOption(descKey, 1, (screen, x, y, width) -> screen.addButton(x, y, width,
                    screen.label(nameKey, screen.onOffText(getter.get())), () -> setter.accept(!getter.get())));
        }

        /** A button that shows the translated value and moves to the next one when clicked. */
        public static LeivOption cycle(String nameKey, String descKey, String[] values,
                                       Supplier<String> getter, Consumer<String> setter,
                                       Function<String, String> valueKey) {
            return new LeivOption(descKey, 1, (screen, x, y, width) -> screen.addButton(x, y, width,
                    screen.label(nameKey, screen.resolveText(valueKey.apply(getter.get()))),
                    () -> setter.accept(values[(List.of(values).indexOf(getter.get()) + 1) % values.length])));
        }

        /** An integer slider under a "Name: value" label. */
        public static LeivOption slider(String nameKey, String descKey, int min, int max, int step,
                                        Supplier<Integer> getter, Consumer<Integer> setter,
                                        IntFunction<String> format) {
            return new LeivOption(descKey, 2, (screen, x, y, width) -> {
                LeivLabelWidget label = screen.addLabel(x, y, width, nameKey, format.apply(getter.get()));
                screen.addRenderableWidget(new LeivSliderWidget(x, y + ROW_HEIGHT, width, 20, screen.font,
                        min, max, step, getter.get(), v -> {
                            setter.accept(v);
                            label.setText(screen.label(nameKey, format.apply(v)));
                        }));
            });
        }

        /** A decimal slider under a "Name: value" label. */
        public static LeivOption decimalSlider(String nameKey, String descKey, double min, double max, double step,
                                               Supplier<Double> getter, DoubleConsumer setter,
                                               DoubleFunction<String> format) {
            return new LeivOption(descKey, 2, (screen, x, y, width) -> {
                LeivLabelWidget label = screen.addLabel(x, y, width, nameKey, format.apply(getter.get()));
                screen.addRenderableWidget(new LeivDecimalSliderWidget(x, y + ROW_HEIGHT, width, 20, screen.font,
                        min, max, step, getter.get(), v -> {
                            setter.accept(v);
                            label.setText(screen.label(nameKey, format.apply(v)));
                        }));
            });
        }
    }
}

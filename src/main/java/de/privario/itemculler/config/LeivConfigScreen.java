/*
 * Builds a paged options screen from a RuleLayout. buildPages walks each category, keeps the
 * supported value rules and packs them into pages by their row count. defineOptions adds widgets
 * only for the current page. buildWidgets adds the arrow buttons and a page label, and the buttons
 * change the shared page index and call refresh to rebuild the widgets. The page and totalPages
 * fields are read by defineOptions, closeButtonY and the arrow handlers, so buildPages must run
 * before the paging row is laid out.
 */
package de.privario.itemculler.config;

import de.privario.itemculler.gui.LeivLabelWidget;
import de.privario.itemculler.gui.LeivOptionScreen;
import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.RuleCategory;
import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsapi.rule.ValueRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * The settings screen.
 *
 * <p>Options are grouped by their {@link RuleCategory}. A category is not
 * shown in one overflowing list — it is split into pages of at most
 * {@value #MAX_ROWS_PER_PAGE} rows and never cuts off half an option. The
 * arrow buttons change page.
 */
public class LeivConfigScreen extends LeivOptionScreen {

    /**
     * Row budget per page. Sliders count as two rows and every other shown option as one, so a
     * page holds at most three sliders plus one toggle, or seven toggles.
     */
    private static final int MAX_ROWS_PER_PAGE = 7;

    /** One screen worth of options. */
    private record Page(String titleKey, List<ValueRule<?>> rules,
                        int indexInCategory, int pagesInCategory) {}

    private final RuleLayout layout;
    /**
     * Index into pages across all categories, not within one category. It survives refresh, so the
     * same page is shown again after a rebuild.
     */
    private int page = 0;
    /**
     * Kept at 1 or more so the paging checks and the "n/total" label never divide or display by
     * zero.
     */
    private int totalPages = 1;
    /**
     * Rebuilt from scratch on each defineOptions call. Each entry holds its category's title key
     * and its position inside that category.
     */
    private final List<Page> pages = new ArrayList<>();

    public LeivConfigScreen(RuleLayout layout) {
        // Uses a fixed 260 px panel height instead of the base default, leaving room for up to
        // seven rows plus the paging row and the close button.
        super(Component.translatable("leivsconfig.gui.config"), DEFAULT_PANEL_W, 260);
        this.layout = layout;
    }

    public LeivConfigScreen(RuleLayout layout, Component title) {
        super(title, DEFAULT_PANEL_W, 260);
        this.layout = layout;
    }

    @Override
    protected void defineOptions(List<LeivOption> options) {
        // Pages are recomputed first because the layout's rules may have changed. The page index
        // is then clamped, since the page count can shrink.
        buildPages();
        totalPages = Math.max(1, pages.size());
        if (page >= totalPages) page = totalPages - 1;
        if (page < 0) page = 0;
        // With no supported rules at all, the screen shows no options and page stays at 0.
        if (pages.isEmpty()) return;

        for (ValueRule<?> rule : pages.get(page).rules()) {
            addWidgetFor(rule, options);
        }
    }

    /** Flattens the layout categories into list pages, paged by row count. */
    private void buildPages() {
        // Clearing prevents duplicate pages when defineOptions runs again after a refresh.
        pages.clear();

        for (RuleCategory category : layout.categories()) {
            List<ValueRule<?>> rules = new ArrayList<>();
            for (Rule<?> rule : category.rules()) {
                // Non-value rules and value rules that RuleWidgetMapper cannot render are dropped
                // before paging, so they use no row budget.
                if (rule instanceof ValueRule<?> value && RuleWidgetMapper.isSupported(value)) {
                    rules.add(value);
                }
            }

            List<List<ValueRule<?>>> chunks = new ArrayList<>();
            List<ValueRule<?>> current = new ArrayList<>();
            int rows = 0;
            for (ValueRule<?> rule : rules) {
                int span = rowsFor(rule);
                // Start a new page rather than splitting an option.
                if (!current.isEmpty() && rows + span > MAX_ROWS_PER_PAGE) {
                    chunks.add(current);
                    current = new ArrayList<>();
                    rows = 0;
                }
                current.add(rule);
                rows += span;
            }
            // Flushes the last partial page. A category with no supported rules produces no page
            // at all.
            if (!current.isEmpty()) chunks.add(current);

            for (int i = 0; i < chunks.size(); i++) {
                // indexInCategory is zero-based and pagesInCategory is the chunk count, both used
                // only for the "title 2/3" label.
                pages.add(new Page(category.titleKey(), chunks.get(i), i, chunks.size()));
            }
        }
    }

    /** How many lines an option's widget occupies in the option stack. */
    private static int rowsFor(ValueRule<?> rule) {
        // Must agree with addWidgetFor, since the rows counted here decide what fits on a page.
        return switch (RuleWidgetMapper.typeFor(rule)) {
            case SLIDER, DECIMAL_SLIDER -> 2;
            case UNSUPPORTED -> 0;
            default -> 1;
        };
    }

    @SuppressWarnings("unchecked")
    private void addWidgetFor(ValueRule<?> valueRule, List<LeivOption> options) {
        RuleWidgetMapper.WidgetType type = RuleWidgetMapper.typeFor(valueRule);
        String nameKey = valueRule.getTranslationKey();
        // Each option's tooltip key is its name key with ".desc" appended.
        String descKey = valueRule.getTranslationKey() + ".desc";
        switch (type) {
            case TOGGLE -> {
                ValueRule<Boolean> toggle = (ValueRule<Boolean>) valueRule;
                options.add(LeivOption.toggle(nameKey, descKey, toggle::get, toggle::set));
            }
            case CYCLE -> {
                ValueRule<String> selection = (ValueRule<String>) valueRule;
                // A cycle option shows its values in the order getCycleValues returns them. Each
                // displayed label is looked up as nameKey plus "." plus the value.
                String[] values = selection.getCycleValues().toArray(new String[0]);
                options.add(LeivOption.cycle(nameKey, descKey, values,
                        selection::get, selection::set, v -> nameKey + "." + v));
            }
            case SLIDER -> {
                ValueRule<Integer> number = (ValueRule<Integer>) valueRule;
                // Missing bounds fall back to 0..100 for integer sliders and 0..1 for decimal
                // ones.
                int min = number.getMin() != null ? number.getMin() : 0;
                int max = number.getMax() != null ? number.getMax() : 100;
                options.add(LeivOption.slider(nameKey, descKey, min, max, number.getStep(),
                        number::get, number::set, v -> formatSliderValue(valueRule, v)));
            }
            case DECIMAL_SLIDER -> {
                ValueRule<Double> decimal = (ValueRule<Double>) valueRule;
                double min = decimal.getMin() != null ? decimal.getMin() : 0d;
                double max = decimal.getMax() != null ? decimal.getMax() : 1d;
                // Decimal sliders always move in tenths, and their display uses one decimal place
                // to match.
                double step = 0.1;
                options.add(LeivOption.decimalSlider(nameKey, descKey, min, max, step,
                        decimal::get, decimal::set, v -> String.format(Locale.ROOT, "%.1f", v)));
            }
            default -> { /* skipped */ }
        }
    }

    private String formatSliderValue(ValueRule<?> rule, int value) {
        // The distance is shown in blocks, everything else is a bare number.
        if ("itemculler.config.distance".equals(rule.getTranslationKey())) {
            // Only the distance rule gets a unit. Its translated text must contain "%s", which is
            // replaced by the number; for example, 32 becomes the blocks text with 32 in place.
            return resolveText("itemculler.gui.blocks").replace("%s", Integer.toString(value));
        }
        return Integer.toString(value);
    }

    @Override
    protected String onOffText(boolean on) {
        return resolveText(on ? "itemculler.gui.on" : "itemculler.gui.off");
    }

    // --- rendering & paging ----------------------------------------------------

    @Override
    protected void buildWidgets() {
        // The parent builds the option widgets first, then the paging row is added on top.
        super.buildWidgets();
        addPagingButtons();
    }

    /** Leaves room below the options for the paging row when needed. */
    @Override
    protected int closeButtonY() {
        // When paging is shown, the arrows take the bottom 24 px strip, so the close button moves
        // up by 20 px.
        return top + panelH - (totalPages > 1 ? 44 : 24);
    }

    private void addPagingButtons() {
        // A single page, or no pages, gets no arrows and no label.
        if (totalPages <= 1 || pages.isEmpty()) {
            return;
        }
        int y = top + panelH - 24;
        // The handlers re-check the bounds even though the button is deactivated at the ends.
        Button back = addRenderableWidget(Button.builder(Component.literal("◀"), b -> {
                    if (page > 0) {
                        page--;
                        refresh();
                    }
                })
                .bounds(left + 16, y, 24, 20).build());
        back.active = page > 0;

        Page current = pages.get(page);
        StringBuilder label = new StringBuilder(resolveText(current.titleKey()));
        if (current.pagesInCategory() > 1) {
            label.append(' ').append(current.indexInCategory() + 1)
                    .append('/').append(current.pagesInCategory());
        }
        // Example: the second of three pages of a category that is page 5 of 9 overall reads
        // "Title 2/3  ·  5/9". The first part is omitted when the category has only one page.
        label.append("  ·  ").append(page + 1).append('/').append(totalPages);
        // The label spans the gap between the two 24 px arrows, 44 px in from either panel edge.
        addRenderableWidget(new LeivLabelWidget(left + 44, y + 4, panelW - 88, 12,
                font, label.toString()).centered());

        Button next = addRenderableWidget(Button.builder(Component.literal("▶"), b -> {
                    if (page < totalPages - 1) {
                        page++;
                        refresh();
                    }
                })
                .bounds(left + panelW - 40, y, 24, 20).build());
        next.active = page < totalPages - 1;
    }

}

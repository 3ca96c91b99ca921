package de.privario.itemculler.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Shared base for all screens.
 *
 * Derives from the plain {@link Screen} and draws a centred panel with a
 * border and header band over the vanilla background.
 */
public abstract class LeivScreenBase extends Screen {

    protected static final int DEFAULT_PANEL_W = 256;
    protected static final int DEFAULT_PANEL_H = 200;

    private static final int PANEL_BG = 0xFF1E1E2C;
    private static final int PANEL_BORDER = 0xFF5A5A70;
    private static final int PANEL_HEADER = 0xFF303046;

    protected int left;
    protected int top;
    protected int panelW;
    protected int panelH;

    protected LeivScreenBase(Component title) {
        this(title, DEFAULT_PANEL_W, DEFAULT_PANEL_H);
    }

    protected LeivScreenBase(Component title, int panelW, int panelH) {
        super(title);
        this.panelW = panelW;
        this.panelH = panelH;
    }

    @Override
    protected void init() {
        // init can run again on the same screen. Clearing first avoids duplicate widgets.
        clearWidgets();
        // Centred in the window. A window smaller than the panel gives negative left or top.
        this.left = (this.width - panelW) / 2;
        this.top = (this.height - panelH) / 2;
        buildWidgets();
    }

    /** Subclasses create all their widgets here. */
    protected abstract void buildWidgets();

    /** Rebuilds the widget tree, e.g. after a page change. */
    protected void refresh() {
        // Keeps left and top from the last init; only the widgets are rebuilt.
        clearWidgets();
        buildWidgets();
    }

    /** Adds the uniform title bar text of this screen. */
    protected void addHeaderTitle() {
        addRenderableWidget(new LeivLabelWidget(left + 2, top + 7, panelW - 4, 12, font,
                getTitle().getString()).centered().color(0xFFFFFFFF));
    }

    // --- drawing -------------------------------------------------------------

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        // Without a level, the menu background is drawn in place of the translucent one.
        if (this.minecraft != null && this.minecraft.level != null) {
            // While in a world: translucent background over the game.
            extractTransparentBackground(g);
        } else {
            extractMenuBackground(g);
        }

        g.fill(left, top, left + panelW, top + panelH, PANEL_BG);
        g.fill(left, top, left + panelW, top + 1, PANEL_BORDER); // top
        g.fill(left, top, left + 1, top + panelH, PANEL_BORDER); // left
        g.fill(left + panelW - 1, top, left + panelW, top + panelH, PANEL_BORDER); // right
        g.fill(left, top + panelH - 1, left + panelW, top + panelH, PANEL_BORDER); // bottom
        // Header band 25 px high inside the border. addHeaderTitle places the title at top + 7
        // within it.
        g.fill(left + 1, top + 1, left + panelW - 1, top + 26, PANEL_HEADER); // header band

        // Order matters: anything drawn after the super call would cover the widgets.
        renderFills(g, mouseX, mouseY, partialTick); // panel fills go BEHIND the widgets
        super.extractRenderState(g, mouseX, mouseY, partialTick); // widgets

        // The tooltip must be the last thing drawn, so no widget covers it.
        Component tip = hoverDescription(mouseX, mouseY);
        if (tip != null) {
            // Descriptions wrap at 180 px.
            List<FormattedCharSequence> lines = font.split(tip, 180);
            g.setTooltipForNextFrame(font, lines, mouseX, mouseY);
        }
    }

    /** Visuals drawn on the panel behind the widgets; nothing by default. */
    protected void renderFills(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {}

    /** The description shown for whatever is hovered, as a tooltip. */
    protected Component hoverDescription(int mouseX, int mouseY) {
        return null;
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }

    // --- common helpers --------------------------------------------------------

    protected void addCloseButton() {
        // Right edge at left + panelW - 10, leaving a 10 px margin.
        addRenderableWidget(Button.builder(Component.translatable("leivgui.screen.close"), b -> onClose())
                .bounds(left + panelW - 66, closeButtonY(), 56, 16)
                .build());
    }

    /** The Y position of the close button, near the bottom of the panel. */
    protected int closeButtonY() {
        // Subclasses override this to make room for extra rows.
        return top + panelH - 24;
    }

    /**
     * Returns the hover description of whichever row is under the mouse:
     * {@code optionCount} rows packed {@code rowHeight} apart starting at
     * {@code yStart}, spanning {@code regionWidth} from {@code xStart}.
     * Translation keys are {@code nameKeyPrefix + index + ".desc"}.
     */
    protected Component tooltipFor(int mouseX, int mouseY, int xStart, int yStart,
                                   int rowHeight, int regionWidth, int optionCount, String nameKeyPrefix) {
        // The first matching row wins. Keys look like prefix + index + ".desc", e.g. "x.opt" + 2
        // gives "x.opt2.desc". A rowHeight of 0 never matches.
        for (int i = 0; i < optionCount; i++) {
            int ry = yStart + i * rowHeight;
            if (mouseX >= xStart && mouseX < xStart + regionWidth
                    && mouseY >= ry && mouseY < ry + rowHeight) {
                return Component.translatable(nameKeyPrefix + i + ".desc");
            }
        }
        // null means no tooltip is drawn.
        return null;
    }
}

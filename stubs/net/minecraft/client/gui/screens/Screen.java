// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** A full-window menu made of widgets. */
public abstract class Screen {

    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called by the game when the screen opens, with the GUI size. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    protected void clearWidgets() {
        widgets.clear();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public Component getTitle() {
        return title;
    }

    /** Draws the widgets. */
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.extractRenderState(g, mouseX, mouseY, partialTick);
    }

    /** Dims the world behind the screen. */
    public void extractTransparentBackground(GuiGraphicsExtractor g) {
        g.fill(0, 0, width, height, 0x80101010);
    }

    /** Draws the background of a menu outside a world. */
    public void extractMenuBackground(GuiGraphicsExtractor g) {
        g.fill(0, 0, width, height, 0xFF101010);
    }

    public boolean isPauseScreen() {
        return true;
    }

    /** Closes the screen. */
    public void onClose() {
        minecraft.setScreen(null);
    }

    /** Hands a click to the first widget that takes it; a widget may rebuild the list meanwhile. */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.mouseClicked(event, doubleClick)) return true;
        }
        return false;
    }

    /** Hands a drag to the first widget that takes it. */
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.mouseDragged(event, dragX, dragY)) return true;
        }
        return false;
    }
}

package de.privario.itemculler.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Shared base for the flat-colour widgets: keeps the font they draw and measure with.
 */
public abstract class LeivWidget extends AbstractWidget {

    protected final Font font;

    protected LeivWidget(int x, int y, int width, int height, Font font, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }
}

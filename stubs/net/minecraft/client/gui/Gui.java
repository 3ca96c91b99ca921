// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** The game's GUI: the open screen, in a GUI area of 480 x 270. */
public class Gui {

    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** The open screen, or null. */
    public Screen screen() {
        return screen;
    }

    /** Opens a screen, initialised with the GUI size; null closes it. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(minecraft, WIDTH, HEIGHT);
    }
}

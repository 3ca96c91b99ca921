// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The client: its world and player, when in one, its open screen and its font. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    /** The open screen, or null. */
    public Screen screen;
    public final Font font = new Font();

    /** The one client. */
    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens a screen, initialised with the GUI size; null closes it. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, Gui.WIDTH, Gui.HEIGHT);
    }
}

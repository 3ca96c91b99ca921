// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The client: its world and player, when in one, its GUI and its font. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);

    /** The one client. */
    public static Minecraft getInstance() {
        return INSTANCE;
    }
}

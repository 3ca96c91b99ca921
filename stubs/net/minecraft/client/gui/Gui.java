// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.gui;

/** The game's in-game GUI; here only its size, 480 x 270. */
public final class Gui {

    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private Gui() {}
}

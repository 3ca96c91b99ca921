// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package com.mojang.blaze3d.platform;

/** Input device constants. */
public final class InputConstants {

    private InputConstants() {}

    /** The kind of input a key code belongs to. */
    public enum Type {
        KEYBOARD
    }
}

// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.util;

/** One line of text, as split for drawing. */
public record FormattedCharSequence(String text) {
}

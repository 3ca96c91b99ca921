// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.input;

/** A mouse button pressed at a GUI position; button 0 is the primary one. */
public record MouseButtonEvent(double x, double y, int button) {
}

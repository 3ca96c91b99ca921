// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

/** A named key binding that counts its presses until they are consumed. */
public class KeyMapping {

    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
        ALL.add(this);
    }

    /** Counts a press of the key for every binding on it; the game calls this on key input. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) mapping.clickCount++;
        }
    }

    /** Takes one counted press; false when there is none. */
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** The group a binding is listed under. */
    public record Category(Identifier id) {
    }
}

// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Measures and wraps text; every character is taken as 6 pixels wide. */
public class Font {

    /** The width of a text in pixels. */
    public int width(String text) {
        return text.length() * 6;
    }

    /** Wraps a text at word gaps into lines no wider than the width, where the words allow. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && width(line + " " + word) > maxWidth) {
                lines.add(new FormattedCharSequence(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(new FormattedCharSequence(line.toString()));
        return lines;
    }
}

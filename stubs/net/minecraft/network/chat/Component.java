// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.network.chat;

import net.minecraft.client.resources.language.I18n;

/** A piece of text: literal, or a translation key resolved when read. */
public final class Component {

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** Text shown as it is. */
    public static Component literal(String text) {
        return new Component(text, false);
    }

    /** Text looked up by key in the language file. */
    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /** The text as shown. */
    public String getString() {
        return translatable ? I18n.get(text) : text;
    }
}

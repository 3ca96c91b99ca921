// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.resources.language;

import java.util.Map;

/** Translates keys with the loaded language file. */
public final class I18n {

    private static Map<String, String> language = Map.of();

    private I18n() {}

    /** Takes the entries of a loaded language file; the game does this when it loads resources. */
    public static void load(Map<String, String> entries) {
        language = Map.copyOf(entries);
    }

    /** The translation of a key, its {@code %s} filled with the arguments; an unknown key stays as it is. */
    public static String get(String key, Object... args) {
        String text = language.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}

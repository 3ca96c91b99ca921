package de.privario.itemculler.config;

/**
 * Leitet Mod-ID und Tasten-Kategorien aus den {@link net.minecraft.client.KeyMapping}-Namen ab.
 *
 * Tastenbelegungs-Namenskonvention: {@code key.<modid>.<action>}
 * z.B. "key.itemculler.config".
 */
public final class ConfigKeys {
    private ConfigKeys() {}

    // Leitet Kategorie-Locale-Key aus dem Tasten-Namen ab.
    public static String categoryFor(String key) {
        if (key != null) {
            // Splits on literal dots, so "key.itemculler.config" gives key, itemculler, config.
            String[] parts = key.split("\\.");
            // Null, a bare "key", or any other first part falls back to itemculler.
            if (parts.length >= 2 && "key".equals(parts[0])) {
                // Example: "key.foo.bar" gives "key.categories.foo".
                return "key.categories." + parts[1];
            }
        }
        // Fallback fuer Namen ohne "key.<modid>"-Praefix
        return "key.categories.itemculler";
    }

    /** Extrahiert Mod-ID aus dem Tasten-Namen (z.B. "key.itemculler.config" -> "itemculler") */
    public static String modIdFor(String key) {
        if (key != null) {
            String[] parts = key.split("\\.");
            // Same rule as categoryFor: "key.foo.bar" gives "foo".
            if (parts.length >= 2 && "key".equals(parts[0])) {
                return parts[1];
            }
        }
        // Fallback fuer Namen ohne "key.<modid>"-Praefix
        return "itemculler";
    }
}

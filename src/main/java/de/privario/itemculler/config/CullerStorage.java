package de.privario.itemculler.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.privario.itemculler.CullerRules;
import de.privario.leivsapi.rule.ValueRule;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Speichert und laedt Culler-Settings als JSON im config/-Verzeichnis von {@link FabricLoader}.
 *
 * Jede Regelaenderung schreibt die Datei sofort neu; beim ersten Laden fehlt die
 * Datei, wird sie mit den Default-Werten angelegt.
 */
public final class CullerStorage {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("itemculler.json");

    /** Vermeidet endlose Schreib-Rekursion wenn load() set()-Beobachter ausloest */
    private static boolean loading = false;

    /** Wurde der Lade-Pfad bereits ausgefuehrt? Nur einmal pro Sitzung. */
    private static boolean loaded = false;

    private CullerStorage() {}

    // Registriert Speicher-Listener und laedt die Settings
    public static void init() {
        // Every change rewrites the whole file. During load these calls return early because of
        // the loading flag.
        CullerRules.ENABLED.onChange(v -> save());
        CullerRules.FRUSTUM.onChange(v -> save());
        CullerRules.DISTANCE.onChange(v -> save());
        CullerRules.HIDE_ALL.onChange(v -> save());
        CullerRules.CAP_ENABLED.onChange(v -> save());
        CullerRules.MAX_CAP.onChange(v -> save());
        CullerRules.CLUSTERING.onChange(v -> save());
        CullerRules.DISABLE_ANIMATIONS.onChange(v -> save());
        CullerRules.HUD_ENABLED.onChange(v -> save());
        CullerRules.HUD_POSITION.onChange(v -> save());
        ensureLoaded();
    }

    /** Laedt die Settings beim ersten Aufruf. */
    public static void ensureLoaded() {
        if (!loaded) {
            // Set before load() so saves triggered by applied values cannot re-enter load.
            loaded = true;
            load();
        }
    }

    // Schreibt die aktuellen Werte in die Datei
    public static void save() {
        // do not save during loading to avoid feedback loop
        ensureLoaded();
        // While loading, changes from apply must not write a file with only part of the keys read
        // back.
        if (loading) return;
        writeFile();
    }

    private static void load() {
        // On first run the defaults are written. No loading flag is needed because writeFile
        // changes no rule.
        if (!Files.exists(FILE)) {
            writeFile(); // First run — create default config
            return;
        }
        loading = true;
        try {
            String json = Files.readString(FILE, StandardCharsets.UTF_8);
            // Unreadable or non-object JSON throws and is caught below. Keys applied before the
            // failure keep their new values.
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            apply(CullerRules.ENABLED, o, "enabled");
            apply(CullerRules.FRUSTUM, o, "frustum");
            apply(CullerRules.DISTANCE, o, "distance");
            apply(CullerRules.HIDE_ALL, o, "hideall");
            apply(CullerRules.CAP_ENABLED, o, "capenabled");
            apply(CullerRules.MAX_CAP, o, "maxcap");
            apply(CullerRules.CLUSTERING, o, "cluster");
            apply(CullerRules.DISABLE_ANIMATIONS, o, "noanim");
            if (o.has("hud_enabled")) apply(CullerRules.HUD_ENABLED, o, "hud_enabled");
            if (o.has("hud_position")) apply(CullerRules.HUD_POSITION, o, "hud_position");
        } catch (Exception e) {
            // File broken — keep the current values
        } finally {
            // Reset even on failure, or every later save would be skipped.
            loading = false;
        }
    }

    /** Deserializes a String type value back into the rule. */
    private static void apply(ValueRule<?> rule, JsonObject o, String key) {
        if (o.has(key)) {
            // writeFile stores every value as a string. A missing key, or a value whose
            // getAsString or deserialize throws, leaves the rule unchanged.
            try { rule.deserialize(o.get(key).getAsString()); } catch (Exception ignored) {}
        }
    }

    private static void writeFile() {
        // Any write failure is dropped. Values in memory stay; only the file is not updated.
        try {
            JsonObject o = new JsonObject();
            o.addProperty("format", 1);
            o.addProperty("enabled", CullerRules.ENABLED.serialize());
            o.addProperty("frustum", CullerRules.FRUSTUM.serialize());
            o.addProperty("distance", CullerRules.DISTANCE.serialize());
            o.addProperty("hideall", CullerRules.HIDE_ALL.serialize());
            o.addProperty("capenabled", CullerRules.CAP_ENABLED.serialize());
            o.addProperty("maxcap", CullerRules.MAX_CAP.serialize());
            o.addProperty("cluster", CullerRules.CLUSTERING.serialize());
            o.addProperty("noanim", CullerRules.DISABLE_ANIMATIONS.serialize());
            o.addProperty("hud_enabled", CullerRules.HUD_ENABLED.serialize());
            o.addProperty("hud_position", CullerRules.HUD_POSITION.serialize());

            Files.createDirectories(FILE.getParent());
            // atomic: write to .tmp first, then rename — no half-written file on crash
            Path tmp = FILE.resolveSibling(FILE.getFileName() + ".tmp");
            Files.writeString(tmp, GSON.toJson(o), StandardCharsets.UTF_8);
            try {
                // Some file systems reject ATOMIC_MOVE with an IOException; the fallback is a
                // plain replace.
                Files.move(tmp, FILE, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException moveEx) {
                // Atomic move failed — fall back to normal move
                Files.move(tmp, FILE, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Exception ignored) {}
    }
}

/*
 * Checks the settings file: the defaults a first start writes and the rewrite after each change.
 * It also checks that a later load applies the file's string values, but keeps current values for
 * an unreadable file or a value that fails to parse.
 */
package de.privario.itemculler.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.privario.itemculler.CullerRules;
import de.privario.itemculler.TestGame;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CullerStorageTest extends TestGame {

    private static JsonObject firstStart;

    /**
     * This runs after the base class's start, which deleted the file and launched. It captures the
     * first-start file before any test changes a rule.
     */
    @BeforeAll
    static void readFirstStart() throws Exception {
        firstStart = saved();
    }

    private static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject();
    }

    /** Loads the file as the next start does. */
    private static void nextStart(String json) throws Exception {
        Files.writeString(TestGame.CONFIG, json);
        // Clears the private loaded flag so that ensureLoaded reads the file again, as on a new
        // start.
        Field loaded = CullerStorage.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
        CullerStorage.ensureLoaded();
    }

    @Test
    void firstStartWritesTheDefaultsAndEachChangeRewrites() throws Exception {
        assertEquals(11, firstStart.size());
        assertEquals("64", firstStart.get("distance").getAsString());
        assertEquals("false", firstStart.get("hud_enabled").getAsString());
        assertEquals("top_right", firstStart.get("hud_position").getAsString());

        CullerRules.DISTANCE.set(96);
        assertEquals("96", saved().get("distance").getAsString());
    }

    @Test
    void nextStartAppliesTheFile() throws Exception {
        // The file's keys differ from the rule names, as with cluster, which sets clustering.
        nextStart("{\"distance\": \"24\", \"cluster\": \"true\", \"hud_position\": \"bottom_right\"}");
        assertEquals(24, CullerRules.DISTANCE.get());
        assertTrue(CullerRules.CLUSTERING.get());
        assertEquals("bottom_right", CullerRules.HUD_POSITION.get());
    }

    @Test
    void brokenFileOrBadValueKeepsTheCurrentValues() throws Exception {
        CullerRules.DISTANCE.set(96);
        nextStart("not json {");
        assertEquals(96, CullerRules.DISTANCE.get());

        // Bad values are skipped one key at a time. Distance and frustum keep their values while
        // the valid maxcap still applies.
        nextStart("{\"distance\": \"abc\", \"frustum\": \"maybe\", \"maxcap\": \"10\"}");
        assertEquals(96, CullerRules.DISTANCE.get());
        assertTrue(CullerRules.FRUSTUM.get());
        assertEquals(10, CullerRules.MAX_CAP.get());
    }
}

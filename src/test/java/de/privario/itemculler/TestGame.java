package de.privario.itemculler;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Base of the tests: starts the stand-in game with the mod, once per test JVM, and puts rules and world back before each test. */
public abstract class TestGame {

    /** The settings file, in the folder the tests run in (under target/). */
    public static final Path CONFIG = Path.of("config", "itemculler.json");

    /** A first start: no settings file yet. */
    @BeforeAll
    public static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Main.launch();
    }

    /** Default rules, no screen, a new world with the player at the origin looking along +z. */
    @BeforeEach
    public void reset() {
        CullerRules.ENABLED.set(true);
        CullerRules.FRUSTUM.set(true);
        CullerRules.DISTANCE.set(64);
        CullerRules.HIDE_ALL.set(false);
        CullerRules.CAP_ENABLED.set(true);
        CullerRules.MAX_CAP.set(128);
        CullerRules.CLUSTERING.set(false);
        CullerRules.DISABLE_ANIMATIONS.set(false);
        CullerRules.HUD_ENABLED.set(false);
        CullerRules.HUD_POSITION.set("top_right");
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(null);
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(0, 0, 0, 0, 0);
    }
}

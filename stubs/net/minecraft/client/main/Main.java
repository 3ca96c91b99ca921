// Stand-in for the start of Minecraft and its mod loader Fabric (not served by any registry): loads the
// mod as the loader does, then plays what a player types, one command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * Commands: {@code player x y z yaw pitch}, {@code item x y z}, {@code frame [n]}, {@code render [n]},
 * {@code key code}, {@code mouse x y}, {@code click x y}, {@code drag x y}.
 */
public final class Main {

    private static int mouseX;
    private static int mouseY;
    private static int frames;

    private Main() {}

    /** Loads the mod, then runs each line of standard input as a command and prints what happens. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        System.out.print(launch());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.print(run(line.trim()));
        }
    }

    /** The loader's part: calls the main and client entrypoints of fabric.mod.json and loads the mod's lang file. */
    public static String launch() throws IOException, ReflectiveOperationException {
        JsonObject mod = read("/fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        String id = mod.get("id").getAsString();
        Map<String, String> lang = new HashMap<>();
        read("/assets/" + id + "/lang/en_us.json").entrySet()
                .forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
        I18n.load(lang);
        return "loaded mod " + id + "\n";
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream in = Main.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("missing " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs one command and returns what it prints. */
    public static String run(String line) {
        String[] w = line.split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        Screen screen = mc.screen;
        try {
            switch (w[0]) {
                case "player" -> {
                    level(mc);
                    mc.player = new LocalPlayer(num(w[1]), num(w[2]), num(w[3]), (float) num(w[4]), (float) num(w[5]));
                    return "player at " + w[1] + " " + w[2] + " " + w[3] + ", yaw " + w[4] + ", pitch " + w[5] + "\n";
                }
                case "item" -> {
                    level(mc).addEntity(new ItemEntity(num(w[1]), num(w[2]), num(w[3])));
                    return "item " + level(mc).entitiesForRendering().size() + " at " + w[1] + " " + w[2] + " " + w[3] + "\n";
                }
                case "frame", "render" -> {
                    String out = "";
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        out = w[0].equals("frame") ? frame() : render();
                    }
                    return out;
                }
                case "key" -> {
                    KeyMapping.click(Integer.parseInt(w[1]));
                    return "key " + w[1] + " pressed\n";
                }
                case "mouse", "click", "drag" -> {
                    int x = Integer.parseInt(w[1]);
                    int y = Integer.parseInt(w[2]);
                    MouseButtonEvent event = new MouseButtonEvent(x, y, 0);
                    if (screen != null && w[0].equals("click")) screen.mouseClicked(event, false);
                    if (screen != null && w[0].equals("drag")) screen.mouseDragged(event, x - mouseX, y - mouseY);
                    mouseX = x;
                    mouseY = y;
                    return w[0] + " at " + x + "," + y + "\n";
                }
                default -> {
                    return "unknown command: " + line + "\n";
                }
            }
        } catch (RuntimeException e) {
            return "cannot run \"" + line + "\": " + e + "\n";
        }
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }

    private static ClientLevel level(Minecraft mc) {
        if (mc.level == null) mc.level = new ClientLevel();
        return mc.level;
    }

    /** One client tick and one frame; returns which items were drawn and every text and tooltip drawn. */
    public static String frame() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            mc.level.tickTime();
            for (Entity e : mc.level.entitiesForRendering()) {
                if (e instanceof ItemEntity item) item.tick();
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoke(mc);
        return render();
    }

    /** One frame with no tick, as at a frame rate above the tick rate; prints as {@link #frame()} does. */
    public static String render() {
        Minecraft mc = Minecraft.getInstance();
        StringBuilder out = new StringBuilder("frame " + ++frames + "\n");
        LevelRenderEvents.START_MAIN.invoke(mc);
        if (mc.level != null) {
            int n = 0;
            for (Entity e : mc.level.entitiesForRendering()) {
                if (!(e instanceof ItemEntity item)) continue;
                // A box of no size meets no view frustum, so the game draws nothing for it.
                var box = item.getBoundingBox();
                boolean drawn = box.maxX > box.minX || box.maxY > box.minY || box.maxZ > box.minZ;
                out.append(String.format(Locale.ROOT, "item %d at %s %s %s age %d: %s%n", ++n,
                        item.getX(), item.getY(), item.getZ(), item.getAge(), drawn ? "drawn" : "not drawn"));
            }
        }
        LevelRenderEvents.END_MAIN.invoke(mc);

        GuiGraphicsExtractor g = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        HudElementRegistry.extractAll(g, 1f);
        if (mc.screen != null) mc.screen.extractRenderState(g, mouseX, mouseY, 1f);
        g.drawn().forEach(d -> out.append(d).append('\n'));
        return out.toString();
    }
}

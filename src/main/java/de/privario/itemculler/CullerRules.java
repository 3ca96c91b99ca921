/*
 * Defines each item-culler setting once as a static ValueRule with its key, type, default and, for
 * numbers, range and step, and orders them into a two-page config menu layout. The renderer and
 * HUD read these constants directly, CullerStorage persists them under shorter JSON keys, and
 * register(), called from the mod initializer, hands all ten to the global RuleEngine.
 */
package de.privario.itemculler;

import de.privario.leivsapi.rule.RuleEngine;
import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsapi.rule.ValueRule;

/**
 * Gemeinsame Rule-Verdrahtung — einzige Quelle für Schlüssel, Typ, Default und Menü-Position.
 */
public final class CullerRules {

    public static final ValueRule<Boolean> ENABLED = ValueRule.bool("itemculler.config.enabled", true);
    public static final ValueRule<Boolean> FRUSTUM = ValueRule.bool("itemculler.config.frustum", true);
    /**
     * Default 64 blocks, 8 to 512 in steps of 8; cullPass uses it both to inflate the scan box
     * around the player and as the radius in shouldHide.
     */
    public static final ValueRule<Integer> DISTANCE = ValueRule.integer("itemculler.config.distance", 64).range(8, 512).step(8);
    public static final ValueRule<Boolean> HIDE_ALL = ValueRule.bool("itemculler.config.hideall", false);
    public static final ValueRule<Boolean> CAP_ENABLED = ValueRule.bool("itemculler.config.capenabled", true);
    /**
     * Only applied when CAP_ENABLED is on; a value of 0 hides every scanned item, since the
     * rendered count starts at 0 and already meets the cap.
     */
    public static final ValueRule<Integer> MAX_CAP = ValueRule.integer("itemculler.config.maxcap", 128).range(0, 1000).step(5);
    public static final ValueRule<Boolean> CLUSTERING = ValueRule.bool("itemculler.config.cluster", false);
    public static final ValueRule<Boolean> DISABLE_ANIMATIONS = ValueRule.bool("itemculler.config.noanim", false);
    public static final ValueRule<Boolean> HUD_ENABLED = ValueRule.bool("hud.itemculler.toggle", false);
    public static final ValueRule<String> HUD_POSITION = ValueRule.text("hud.itemculler.position", "top_right")
            .cycle(new String[]{"top_left", "top_right", "bottom_left", "bottom_right"});

    /** Layout für das Konfigurationsmenü (Seiten "culling" und "hud"). */
    public static final RuleLayout LAYOUT = new RuleLayout()
            .add("culling", "itemculler.gui.page.culling", ENABLED)
            .add("culling", "itemculler.gui.page.culling", FRUSTUM)
            .add("culling", "itemculler.gui.page.culling", DISTANCE)
            .add("culling", "itemculler.gui.page.culling", HIDE_ALL)
            .add("culling", "itemculler.gui.page.culling", CAP_ENABLED)
            .add("culling", "itemculler.gui.page.culling", MAX_CAP)
            .add("culling", "itemculler.gui.page.culling", CLUSTERING)
            .add("culling", "itemculler.gui.page.culling", DISABLE_ANIMATIONS)
            .add("hud", "itemculler.gui.page.hud", HUD_ENABLED)
            .add("hud", "itemculler.gui.page.hud", HUD_POSITION);

    private CullerRules() {}

    /** Alle Regeln global registrieren. */
    public static void register() {
        // A new rule has to be added here, to LAYOUT, and to CullerStorage's listeners and JSON
        // keys to be shown and saved.
        RuleEngine.get().registerRule(ENABLED);
        RuleEngine.get().registerRule(FRUSTUM);
        RuleEngine.get().registerRule(DISTANCE);
        RuleEngine.get().registerRule(HIDE_ALL);
        RuleEngine.get().registerRule(CAP_ENABLED);
        RuleEngine.get().registerRule(MAX_CAP);
        RuleEngine.get().registerRule(CLUSTERING);
        RuleEngine.get().registerRule(DISABLE_ANIMATIONS);
        RuleEngine.get().registerRule(HUD_ENABLED);
        RuleEngine.get().registerRule(HUD_POSITION);
    }
}

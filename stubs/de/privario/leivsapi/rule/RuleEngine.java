// Stand-in for the maker's library leivsapi (not served by any registry): only what the mod calls.
package de.privario.leivsapi.rule;

import java.util.LinkedHashMap;
import java.util.Map;

/** The one registry of rules, keyed by translation key. */
public final class RuleEngine {

    private static final RuleEngine INSTANCE = new RuleEngine();

    private final Map<String, Rule<?>> rules = new LinkedHashMap<>();

    private RuleEngine() {}

    /** The one instance. */
    public static RuleEngine get() {
        return INSTANCE;
    }

    /** Registers a rule under its translation key. */
    public void registerRule(Rule<?> rule) {
        rules.put(rule.getTranslationKey(), rule);
    }
}

// Stand-in for the maker's library leivsapi (not served by any registry): only what the mod calls.
package de.privario.leivsapi.rule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Groups rules into menu categories, in the order they are added. */
public final class RuleLayout {

    private final Map<String, RuleCategory> categories = new LinkedHashMap<>();

    /** Adds a rule to a category, creating the category on first use. */
    public RuleLayout add(String categoryId, String titleKey, Rule<?> rule) {
        categories.computeIfAbsent(categoryId, id -> new RuleCategory(titleKey, new ArrayList<>()))
                .rules().add(rule);
        return this;
    }

    /** The categories in insertion order. */
    public List<RuleCategory> categories() {
        return List.copyOf(categories.values());
    }
}

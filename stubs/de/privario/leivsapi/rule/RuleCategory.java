// Stand-in for the maker's library leivsapi (not served by any registry): only what the mod calls.
package de.privario.leivsapi.rule;

import java.util.List;

/** One menu category: its title key and its rules in order. */
public record RuleCategory(String titleKey, List<Rule<?>> rules) {
}

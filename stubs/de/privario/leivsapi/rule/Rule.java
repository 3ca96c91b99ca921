// Stand-in for the maker's library leivsapi (not served by any registry): only what the mod calls.
package de.privario.leivsapi.rule;

/** A named setting. */
public interface Rule<T> {

    /** The key that names the rule and its translation. */
    String getTranslationKey();
}

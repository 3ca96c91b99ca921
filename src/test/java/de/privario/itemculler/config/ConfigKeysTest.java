/*
 * Checks that a name of the form key.<mod>.<name> yields that mod id and its key category. Null, a
 * name without dots, or another prefix falls back to itemculler.
 */
package de.privario.itemculler.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConfigKeysTest {

    @Test
    void keyNameGivesModIdAndCategory() {
        assertEquals("foo", ConfigKeys.modIdFor("key.foo.bar"));
        assertEquals("key.categories.foo", ConfigKeys.categoryFor("key.foo.bar"));
    }

    @Test
    void otherNamesFallBackToItemculler() {
        for (String name : new String[]{null, "key", "options.foo.bar"}) {
            assertEquals("itemculler", ConfigKeys.modIdFor(name));
            assertEquals("key.categories.itemculler", ConfigKeys.categoryFor(name));
        }
    }
}

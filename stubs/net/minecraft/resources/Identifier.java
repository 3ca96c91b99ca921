// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.resources;

/** A namespaced id such as {@code itemculler:cull_hud}. */
public record Identifier(String namespace, String path) {

    /** Creates an id from its two parts. */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
}

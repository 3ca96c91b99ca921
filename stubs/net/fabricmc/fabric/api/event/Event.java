// Stand-in for Fabric, the host mod loader and its API (not served by any registry): lets the mod run.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A hook that listeners register on and that the game fires with a context. */
public final class Event<C> {

    private final List<Consumer<C>> listeners = new ArrayList<>();

    /** Adds a listener. */
    public void register(Consumer<C> listener) {
        listeners.add(listener);
    }

    /** Calls every listener in order; the game does this. */
    public void invoke(C context) {
        for (Consumer<C> listener : listeners) listener.accept(context);
    }
}

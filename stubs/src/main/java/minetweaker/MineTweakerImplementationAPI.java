// Stand-in for MineTweaker 3's minetweaker.MineTweakerImplementationAPI (stubs/, never packaged into the mod).
package minetweaker;

import java.util.ArrayList;
import java.util.List;

import minetweaker.util.IEventHandler;

/** Holds the reload listeners. The host plays MineTweaker's part by calling {@link #reload()}. */
public final class MineTweakerImplementationAPI {
    private static final List<IEventHandler<ReloadEvent>> RELOAD_LISTENERS = new ArrayList<>();

    /** Called before scripts are run again (e.g. on {@code /minetweaker reload}). */
    public static void onReloadEvent(IEventHandler<ReloadEvent> handler) {
        RELOAD_LISTENERS.add(handler);
    }

    /** Host side: fires every reload listener, in the order added, with one event; returns that event. */
    public static ReloadEvent reload() {
        ReloadEvent event = new ReloadEvent();
        for (IEventHandler<ReloadEvent> listener : new ArrayList<>(RELOAD_LISTENERS)) {
            listener.handle(event);
        }
        return event;
    }

    /** What a reload listener receives. */
    public static final class ReloadEvent {
    }
}

// Stand-in for IC2's ic2.core.TickHandler (stubs/, never packaged into the mod).
package ic2.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

/** Keeps single-tick callbacks per world until the host plays the world tick by calling {@link #runCallbacks()}. */
public class TickHandler {
    private final List<Pending> pending = new ArrayList<>();

    /** Runs {@code callback} once, on {@code world}'s next tick. */
    public void addSingleTickCallback(World world, ITickCallback callback) {
        pending.add(new Pending(world, callback));
    }

    /** Host side: runs and forgets the callbacks queued so far, for every world; returns how many ran. */
    public int runCallbacks() {
        List<Pending> due = new ArrayList<>(pending);
        pending.clear();
        for (Pending p : due) {
            p.callback.tickCallback(p.world);
        }
        return due.size();
    }

    private static final class Pending {
        final World world;
        final ITickCallback callback;

        Pending(World world, ITickCallback callback) {
            this.world = world;
            this.callback = callback;
        }
    }
}

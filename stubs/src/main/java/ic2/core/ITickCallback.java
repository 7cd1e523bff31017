// Stand-in for IC2's ic2.core.ITickCallback (stubs/, never packaged into the mod).
package ic2.core;

import net.minecraft.world.World;

/** Work to do once, at the start of a world's next tick. */
public interface ITickCallback {
    void tickCallback(World world);
}

// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidEvent (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/** A fluid moving into or out of a tank at a position; posted on MinecraftForge.EVENT_BUS. */
public class FluidEvent extends Event {

    public FluidEvent(FluidStack fluid, World world, int x, int y, int z) {
    }

    /** A tank was filled by amount. */
    public static class FluidFillingEvent extends FluidEvent {
        public FluidFillingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
            super(fluid, world, x, y, z);
        }
    }

    /** A tank was drained by amount (fluid = what is left, or null). */
    public static class FluidDrainingEvent extends FluidEvent {
        public FluidDrainingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
            super(fluid, world, x, y, z);
        }
    }

    public static final void fireEvent(FluidEvent event) {
        MinecraftForge.EVENT_BUS.post(event);
    }
}

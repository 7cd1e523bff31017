// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidEvent (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/** A fluid moving into or out of a tank at a position; posted on MinecraftForge.EVENT_BUS. */
public class FluidEvent extends Event {

    public final FluidStack fluid;
    public final int x;
    public final int y;
    public final int z;
    public final World world;

    public FluidEvent(FluidStack fluid, World world, int x, int y, int z) {
        this.fluid = fluid;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A tank was filled by amount. */
    public static class FluidFillingEvent extends FluidEvent {
        public final IFluidTank tank;
        public final int amount;

        public FluidFillingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
            super(fluid, world, x, y, z);
            this.tank = tank;
            this.amount = amount;
        }
    }

    /** A tank was drained by amount (fluid = what is left, or null). */
    public static class FluidDrainingEvent extends FluidEvent {
        public final IFluidTank tank;
        public final int amount;

        public FluidDrainingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
            super(fluid, world, x, y, z);
            this.tank = tank;
            this.amount = amount;
        }
    }

    public static final void fireEvent(FluidEvent event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.fluid + " at " + this.x + "," + this.y + "," + this.z
                + (this instanceof FluidFillingEvent ? ", amount " + ((FluidFillingEvent) this).amount : "")
                + (this instanceof FluidDrainingEvent ? ", amount " + ((FluidDrainingEvent) this).amount : "") + "]";
    }
}

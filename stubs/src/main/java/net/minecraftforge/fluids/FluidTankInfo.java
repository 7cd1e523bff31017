// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidTankInfo (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

/** A snapshot of a tank: its fluid and capacity. */
public final class FluidTankInfo {

    public final FluidStack fluid;
    public final int capacity;

    public FluidTankInfo(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTankInfo(IFluidTank tank) {
        this(tank.getFluid(), tank.getCapacity());
    }
}

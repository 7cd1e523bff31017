// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.IFluidTank (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

/** One tank of fluid. */
public interface IFluidTank {

    FluidStack getFluid();

    int getFluidAmount();

    int getCapacity();

    FluidTankInfo getInfo();

    int fill(FluidStack resource, boolean doFill);

    FluidStack drain(int maxDrain, boolean doDrain);
}

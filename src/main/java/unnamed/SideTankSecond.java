package unnamed;

import net.minecraftforge.fluids.FluidStack;

/** An input tank of the machine: it takes a fluid only where a recipe of the machine takes it. */
class SideTankSecond extends FluidTankAdapter
{
    SideTankSecond(AbstractMachineFluidHandler holder, int slotIndex, FluidTankSpec slot)
    {
        super(holder, slotIndex, slot);
    }

    @Override
    public boolean canFillStack(FluidStack resource) {
        return ((MachineTileEntity) tile).insertFluid(slotIndex, resource);
    }
}

/*
 * Exposes one fluid slot of an AbstractMachineFluidHandler as a tank that cannot be filled; reads
 * and writes go to the holder by slotIndex, and capacity comes from the FluidTankSpec.
 */
package unnamed;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

class FluidTankAdapter extends FluidTankBase
{
    final int slotIndex;
    final FluidTankSpec slot;
    final AbstractMachineFluidHandler holder;

    FluidTankAdapter(AbstractMachineFluidHandler holder, int slotIndex, FluidTankSpec slot)
    {
        this.holder = holder;
        this.slotIndex = slotIndex;
        this.slot = slot;
    }

    @Nullable
    @Override
    public FluidStack getFluid() {
        return holder.getSlot(slotIndex);
    }

    @Override
    public void setFluid(@Nullable FluidStack fluid) {
        if (fluid != null) {
            holder.setSlot(slotIndex, fluid);
        } else {
            // A null fluid clears the slot by removing its entry from the holder rather than
            // storing null.
            holder.slots.remove(slotIndex);
        }
        // Both branches clear the inherited infoCache and notify the inherited tile.
        infoCache = null;
        tile.func_70296_d();
    }

    @Override
    public int getCapacity() {
        return slot.getCapacity();
    }

    @Override
    public boolean canFillStack(FluidStack resource) {
        return false;
    }
}

package unnamed;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

class FluidTankAdapter extends BaseFluidTank
{
    final int slotIndex;
    final FluidSlot slot;
    final FluidTankHolder holder;

    FluidTankAdapter(FluidTankHolder holder, int slotIndex, FluidSlot slot)
    {
        this.holder = holder;
        this.slotIndex = slotIndex;
        this.slot = slot;
    }

    @Nullable
    @Override
    public FluidStack getFluid() {
        return holder.tanks.getFluid(slotIndex);
    }

    @Override
    public void setFluid(@Nullable FluidStack fluid) {
        if (fluid != null) {
            holder.tanks.setFluid(slotIndex, fluid);
        } else {
            holder.tanks.clearFluid(slotIndex);
        }
        holder.machine.markDirty();
    }

    @Override
    public int getCapacity() {
        return slot.getCapacity();
    }

    @Override
    public boolean canFill(FluidStack resource) {
        return false;
    }
}

/*
 * Stores FluidStacks per named slot storage and converts each stack to and from NBT through the
 * Forge FluidStack methods.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

public class FluidStorage extends MultiStorage<FluidStack> {

    @Override
    protected NBTTagCompound toNbt(@Nonnull FluidStack fluid) {
        return fluid.writeToNBT(new NBTTagCompound());
    }

    /**
     * Used by fromNbt as the one place that loads a stack.
     */
    protected FluidStack toStack(@Nonnull NBTTagCompound nbt) {
        return FluidStack.loadFluidStackFromNBT(nbt);
    }

    @Override
    protected FluidStack fromNbt(@Nonnull NBTTagCompound nbt) {
        return toStack(nbt);
    }
}

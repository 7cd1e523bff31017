// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.IFluidContainerItem (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

/** An item that holds fluid in its own stack data. */
public interface IFluidContainerItem {

    FluidStack getFluid(ItemStack container);
}

// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ISidedInventory (stubs/, never packaged into the mod).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** An inventory whose slots are reachable per side (0-5). */
public interface ISidedInventory extends IInventory {

    /** getAccessibleSlotsFromSide */
    int[] func_94128_d(int side);

    /** canInsertItem */
    boolean func_102007_a(int index, ItemStack stack, int side);

    /** canExtractItem */
    boolean func_102008_b(int index, ItemStack stack, int side);
}

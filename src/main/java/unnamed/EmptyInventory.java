/*
 * An inventory with zero slots. Reads and extracts return null, inserts hand the whole stack back,
 * writes are ignored and every item is rejected. The shared EMPTY instance is the fallback
 * CompositeInventory uses when a slot index matches no sub-inventory.
 */
package unnamed;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * An {@link ItemInventory} implementation that contains no slots.
 */
public class EmptyInventory implements ItemInventory {
    public static final ItemInventory EMPTY = new EmptyInventory();

    @Override
    public int getSlots() {
        return 0;
    }

    @Nullable
    @Override
    public ItemStack getStackInSlot(int slot) {
        return null;
    }

    @Nullable
    @Override
    public ItemStack insertItem(int slot, @Nullable ItemStack stack, boolean simulate) {
        // Returning the input unchanged tells the caller that nothing was accepted.
        return stack;
    }

    @Nullable
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return null;
    }

    @Override
    public void setStackInSlot(int slot, @Nullable ItemStack stack) {
        // do nothing
    }

    @Override
    public int getSlotLimit(int slot) {
        // A limit of 0 means no item can fit in any slot.
        return 0;
    }

    @Override
    public boolean isItemValid(int slot, @Nullable ItemStack stack) {
        return false;
    }
}

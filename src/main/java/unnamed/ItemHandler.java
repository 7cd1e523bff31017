package unnamed;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * Slot-based item access. The nullable returns stand for an empty slot or no leftover.
 */
public interface ItemHandler {

    int getSlots();

    @Nullable
    ItemStack getStackInSlot(int slot);

    @Nullable
    ItemStack insertItem(int slot, @Nullable ItemStack stack, boolean simulate);

    @Nullable
    ItemStack extractItem(int slot, int amount, boolean simulate);

    /**
     * Returns the maximum number of items that can be stored in an inventory slot.
     *
     * @param slot inventory slot
     * @return maximum number of items
     */
    default int getSlotLimit(int slot) {
        return 64;
    }

    /**
     * Returns true if the given stack can be inserted into the given slot.
     *
     * @param slot       slot number
     * @param itemStack  stack to test with
     * @return true if the stack can be inserted into the slot
     */
    default boolean isItemValid(int slot, @Nullable ItemStack itemStack) {
        return true;
    }
}

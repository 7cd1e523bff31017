package unnamed;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * An {@link ItemInventory} implementation that combines multiple sub-inventories into a single inventory.
 */
public class CompositeInventory implements ItemInventory {

    // list of inventories
    protected final ItemInventory[] inventories;
    // cumulative slot counts of the inventories
    protected final int[] offsets;
    // total slot count
    protected final int totalSlots;

    /**
     * offsets[n] is the exclusive end of part n. For example, parts of 2, 3 and 4 slots give
     * offsets {2, 5, 9} and totalSlots 9. A part with zero slots repeats the previous offset and
     * is never selected.
     */
    public CompositeInventory(ItemInventory... parts) {
        inventories = parts;
        offsets = new int[parts.length];
        int i = 0;
        for (int n = 0; n < parts.length; n++) {
            i += parts[n].getSlots();
            offsets[n] = i;
        }
        totalSlots = i;
    }

    /**
     * Find the index of the inventory that contains the global slot index.
     * @param globalSlot global slot index
     * @return index of inventory that contains the global slot index, or -1 if global slot index is invalid
     */
    protected int findInventoryIndex(int globalSlot) {
        // Returns the first part whose end is past the slot. With offsets {2, 5, 9}, slot 5 maps
        // to index 2, and slots 9 and above map to -1.
        if (globalSlot < 0) return -1;
        for (int index = 0; index < offsets.length; index++) {
            if (globalSlot - offsets[index] < 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Get the inventory that contains the global slot index.
     * @param index index of inventory (result of {@link #findInventoryIndex(int)})
     * @return inventory that contains the global slot index, or {@link EmptyInventory#EMPTY} if the index is invalid (-1)
     */
    protected ItemInventory getInventory(int index) {
        if (index >= 0 && index < inventories.length) return inventories[index];
        return EmptyInventory.EMPTY;
    }

    /**
     * Get the local slot index of the inventory that contains the global slot index.
     * @param globalSlot global slot index
     * @param index index of inventory (result of {@link #findInventoryIndex(int)})
     * @return local slot index of the inventory that contains the global slot index
     */
    protected int toLocalSlot(int globalSlot, int index) {
        // Subtracts the previous part's end; slot 6 in index 2 becomes 6 - 5 = 1. Index 0 leaves
        // the slot unchanged, and so does -1, which only reaches EMPTY.
        if (index > 0 && index < offsets.length) return globalSlot - offsets[index - 1];
        return globalSlot;
    }

    /**
     * Slots out of range fall through to EmptyInventory.EMPTY, so writes to them are ignored and
     * reads give null.
     */
    @Override
    public void setStackInSlot(int slot, @Nullable ItemStack stack) {
        int index = findInventoryIndex(slot);
        getInventory(index).setStackInSlot(toLocalSlot(slot, index), stack);
    }

    @Override
    public int getSlots() {
        return totalSlots;
    }

    @Nullable
    @Override
    public ItemStack getStackInSlot(int slot) {
        int index = findInventoryIndex(slot);
        return getInventory(index).getStackInSlot(toLocalSlot(slot, index));
    }

    @Nullable
    @Override
    public ItemStack insertItem(int slot, @Nullable ItemStack stack, boolean simulate) {
        int index = findInventoryIndex(slot);
        return getInventory(index).insertItem(toLocalSlot(slot, index), stack, simulate);
    }

    @Nullable
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int index = findInventoryIndex(slot);
        return getInventory(index).extractItem(toLocalSlot(slot, index), amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        int index = findInventoryIndex(slot);
        return getInventory(index).getSlotLimit(toLocalSlot(slot, index));
    }

    @Override
    public boolean isItemValid(int slot, @Nullable ItemStack stack) {
        int index = findInventoryIndex(slot);
        return getInventory(index).isItemValid(toLocalSlot(slot, index), stack);
    }
}

package unnamed;

import java.util.Collection;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public interface ItemInventory extends ItemHandler {
    void setStackInSlot(int slot, @Nullable ItemStack stack);

    /** Attempt to add all items in the collection.
     * @return true if successfully inserted all items, false otherwise */
    default boolean insertAll(@Nonnull Collection<ItemStack> stacks, boolean simulate) {
        if (simulate) {
            /* Each stack must see the ones before it: insert copies, then put the old contents back. */
            ItemStack[] before = new ItemStack[getSlots()];
            for (int slot = 0; slot < before.length; slot++) before[slot] = ItemStackHelper.copyStack(getStackInSlot(slot));
            // The real insert works on copies, so the caller's stacks keep their sizes.
            boolean all = insertAll(stacks.stream().map(ItemStackHelper::copyStack).collect(Collectors.toList()), false);
            // The saved contents are put back in every slot, undoing the trial insert.
            for (int slot = 0; slot < before.length; slot++) setStackInSlot(slot, before[slot]);
            return all;
        }
        for (ItemStack stack : stacks) {
            // Stops at the first stack that does not fully fit; stacks inserted before it stay in
            // place. An empty collection returns true.
            if (!insert(stack, simulate)) return false;
        }
        return true;
    }

    /** Attempt to add the stack to this inventory.
     * @return true if successfully inserted all items, false otherwise */
    default boolean insert(@Nonnull ItemStack stack, boolean simulate) {
        // Fills slots in order, passing the remainder on; returns true once nothing is left.
        for (int slot = 0; slot < getSlots(); slot++) {
            stack = insertItem(slot, stack, simulate);
            if (ItemStackHelper.isEmpty(stack)) return true;
        }
        return false;
    }
}

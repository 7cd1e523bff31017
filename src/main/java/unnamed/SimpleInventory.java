/*
 * Fixed-size item inventory backed by an array, where null means an empty slot. Insert merges a
 * matching stack up to the item limit and returns the remainder; extract takes up to the requested
 * amount. Every real change calls onContentsChanged for subclasses to override, and simulated
 * calls change nothing.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class SimpleInventory implements ItemInventory, ContentsListener {

    protected final ItemStack[] slots;

    public SimpleInventory(int size) {
        this.slots = new ItemStack[size];
    }

    @Override
    public void setStackInSlot(int slot, @Nullable ItemStack stack) {
        checkSlot(slot);
        slots[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() {
        return slots.length;
    }

    @Nullable
    @Override
    public ItemStack getStackInSlot(int slot) {
        checkSlot(slot);
        return slots[slot];
    }

    @Nullable
    @Override
    public ItemStack insertItem(int slot, @Nullable ItemStack stack, boolean simulate) {
        if (ItemStackHelper.isEmpty(stack)) {
            return null;
        }

        checkSlot(slot);

        ItemStack existingStack = slots[slot];

        int maxStackSize = getItemLimit(slot, stack);

        if (ItemStackHelper.isNotEmpty(existingStack)) {
            // A different item already in the slot rejects the whole stack, which is returned
            // unchanged.
            if (!ItemStackUtils.isSameStack(stack, existingStack)) {
                return stack;
            }

            // Room left is the limit minus the existing field_77994_a: a limit of 64 with 50
            // present leaves 14.
            maxStackSize -= existingStack.field_77994_a;
        }

        if (maxStackSize <= 0) {
            return stack;
        }

        // With room 14 and 20 offered, split is true, so 14 go in and a copy of 6 is returned;
        // otherwise the whole stack goes in and null is returned.
        boolean split = stack.field_77994_a > maxStackSize;

        if (!simulate) {
            if (ItemStackHelper.isEmpty(existingStack)) {
                // An empty slot keeps the caller's own stack object when it fits whole.
                slots[slot] = split ? ItemStackUtils.copyWithSize(stack, maxStackSize) : stack;
            } else {
                existingStack.field_77994_a += split ? maxStackSize : stack.field_77994_a;
            }

            onContentsChanged(slot);
        }

        return split ? ItemStackUtils.copyWithSize(stack, stack.field_77994_a - maxStackSize) : null;
    }

    @Nullable
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) {
            return null;
        }

        checkSlot(slot);

        ItemStack existingStack = slots[slot];

        if (ItemStackHelper.isEmpty(existingStack)) {
            return null;
        }

        int toExtract = Math.min(amount, existingStack.func_77976_d());

        // When the whole stack goes, the stored object itself is returned and the slot is cleared;
        // otherwise the slot gets a reduced copy and the caller a copy of the part taken.
        if (existingStack.field_77994_a <= toExtract) {
            if (!simulate) {
                slots[slot] = null;
                onContentsChanged(slot);
            }

            return existingStack;
        } else {
            if (!simulate) {
                slots[slot] = ItemStackUtils.copyWithSize(existingStack, existingStack.field_77994_a - toExtract);
                onContentsChanged(slot);
            }

            return ItemStackUtils.copyWithSize(existingStack, toExtract);
        }
    }

    protected int getItemLimit(int slot, @Nonnull ItemStack stack) {
        // The lower of getSlotLimit and the stack's func_77976_d.
        return Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    protected void checkSlot(int slot) {
        // Indices outside 0..length-1 throw a RuntimeException that names the valid range.
        if (slot < 0 || slot >= slots.length) {
            throw new RuntimeException("Slot " + slot + " not in valid range - [0," + slots.length + ")");
        }
    }

    protected void onContentsChanged(int slot) {
    }
}

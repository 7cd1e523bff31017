package unnamed;

import javax.annotation.Nullable;

import lombok.Generated;

import net.minecraft.item.ItemStack;

public abstract class AbstractStackHandler implements ItemInventory {
    protected final MultiStorage.SlotStorage<ItemStack> handler;

    @Override
    public abstract int getSlots();

    @Override
    public void setStackInSlot(int slot, @Nullable ItemStack stack) {
        if (!ItemStack.func_77989_b(this.getStack(slot), stack)) {
            this.setStack(slot, stack);
            this.onSlotChanged(slot);
        }
    }

    @Override
    @Nullable
    public ItemStack getStackInSlot(int slot) {
        return this.getStack(slot);
    }

    public abstract void setStack(int index, ItemStack stack);

    public abstract ItemStack getStack(int index);

    @Override
    @Nullable
    public ItemStack insertItem(int slot, @Nullable ItemStack stack, boolean simulate) {
        if (ItemStackHelper.isEmpty(stack)) {
            return null;
        }

        ItemStack existing = getStack(slot);

        int limit = this.getSlotLimit(slot, stack);

        if (ItemStackHelper.isNotEmpty(existing)) {
            if (!ItemStackUtils.isSameStack(stack, existing)) {
                return stack;
            } else {
                limit -= existing.field_77994_a;
            }
        }

        if (limit <= 0) {
            return stack;
        } else {
            boolean reachedLimit = stack.field_77994_a > limit;

            if (!simulate) {
                if (ItemStackHelper.isEmpty(existing)) {
                    this.setStack(slot, reachedLimit ? ItemStackUtils.copyWithSize(stack, limit) : stack);
                } else {
                    existing.field_77994_a += reachedLimit ? limit : stack.field_77994_a;
                    this.setStack(slot, existing);
                }

                this.onSlotChanged(slot);
            }

            return reachedLimit ? ItemStackUtils.copyWithSize(stack, stack.field_77994_a - limit) : null;
        }
    }

    @Override
    @Nullable
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) {
            return null;
        } else {
            ItemStack stack = this.getStack(slot);

            if (ItemStackHelper.isEmpty(stack)) {
                return null;
            } else {
                int toExtract = Math.min(amount, stack.func_77976_d());
                if (stack.field_77994_a <= toExtract) {
                    if (!simulate) {
                        this.setStack(slot, null);
                        this.onSlotChanged(slot);
                    }

                    return stack;
                } else {
                    if (!simulate) {
                        this.setStack(slot, ItemStackUtils.copyWithSize(stack, stack.field_77994_a - toExtract));
                        this.onSlotChanged(slot);
                    }

                    return ItemStackUtils.copyWithSize(stack, toExtract);
                }
            }
        }
    }

    protected int getSlotLimit(int slot, ItemStack stack) {
        return stack.func_77976_d();
    }

    protected void onSlotChanged(int slot) {}

    @Generated
    public AbstractStackHandler(MultiStorage.SlotStorage<ItemStack> handler) {
        this.handler = handler;
    }
}

/*
 * Converts item stacks to and from NBT for the MultiStorage base. toNbt and fromNbt delegate to
 * protected methods, which subclasses can override to change the stored format.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A serializer that converts {@link ItemStack} to NBT and vice versa.
 */
public class ItemStackSerializer extends MultiStorage<ItemStack> {

    protected NBTTagCompound serializeStack(@Nonnull ItemStack stack) {
        // The stack is written into a fresh compound, and that compound is returned.
        return stack.func_77955_b(new NBTTagCompound());
    }

    protected ItemStack deserializeStack(@Nonnull NBTTagCompound tag) {
        return ItemStack.func_77949_a(tag);
    }

    @Override
    protected ItemStack fromNbt(@Nonnull NBTTagCompound tag) {
        return deserializeStack(tag);
    }

    @Override
    protected NBTTagCompound toNbt(@Nonnull ItemStack value) {
        return serializeStack(value);
    }
}

package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A utility class for working with {@link ItemStack}.
 */
public class ItemStackHelper {

    private ItemStackHelper() {}

    /**
     * @return true if the stack is not null and not empty, false otherwise.
     */
    public static boolean isNotEmpty(@Nullable ItemStack stack) {
        return !isEmpty(stack);
    }

    /**
     * @return true if the stack is null, empty, or has no item, false otherwise.
     */
    public static boolean isEmpty(@Nullable ItemStack stack) {
        // A size of zero or below counts as empty.
        return stack == null || stack.func_77973_b() == null || stack.field_77994_a <= 0;
    }

    /**
     * @return true if both stacks are equal, false otherwise.
     */
    public static boolean areStacksEqual(ItemStack stack1, ItemStack stack2) {
        if (stack1 == stack2) return true;
        return isNotEmpty(stack1) && isNotEmpty(stack2) && stack1.func_77969_a(stack2);
    }

    /**
     * Splits a stack into two, with the amount specified.
     * The returned copy holds at most the input stack's size; the input stack is reduced by amount.
     */
    @Nonnull
    public static ItemStack splitStack(@Nonnull ItemStack stack, int amount) {
        // The copy holds min(amount, size), but the input loses the full amount. With size 5 and
        // amount 20, the copy holds 5 and the input becomes -15, which isEmpty treats as empty.
        int splitAmount = Math.min(amount, stack.field_77994_a);
        ItemStack result = stack.func_77946_l();

        result.field_77992_b = stack.field_77992_b;
        result.field_77994_a = splitAmount;
        stack.field_77994_a -= amount;

        return result;
    }

    /**
     * Copies an item stack and returns a new instance with the same item, count, metadata and NBT data.
     */
    @Nullable
    public static ItemStack copyStack(@Nullable ItemStack stack) {
        // Empty stacks, including those with a size of zero or below, copy to null.
        if (isEmpty(stack)) return null;
        ItemStack copy = new ItemStack(stack.func_77973_b(), stack.field_77994_a, stack.func_77960_j());
        copy.field_77992_b = stack.field_77992_b;
        if (stack.func_77942_o())
            copy.field_77990_d = (NBTTagCompound) stack.func_77978_p().func_74737_b();
        return copy;
    }

    /**
     * Drops the specified stack in the world at the specified coordinates.
     */
    public static void dropStack(World world, double x, double y, double z, ItemStack stack) {
        // Each offset falls in 0.1 to 0.9, placing the drop inside the block at x, y, z.
        float xr = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float yr = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float zr = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float speed = 0.05F;
        // Drops chunks of 10 to 30 items (nextInt(21) + 10) until the stack is used up; the
        // caller's stack ends up empty.
        while (isNotEmpty(stack)) {
            EntityItem entityItem = new EntityItem(world, x + xr, y + yr, z + zr, splitStack(stack, world.field_73012_v.nextInt(21) + 10));
            entityItem.field_70159_w = world.field_73012_v.nextGaussian() * speed;
            // A small random spread, plus an upward bias of 0.2.
            entityItem.field_70181_x = world.field_73012_v.nextGaussian() * speed + 0.2F;
            entityItem.field_70179_y = world.field_73012_v.nextGaussian() * speed;
            world.func_72838_d(entityItem);
        }
    }

    /**
     * Drops the specified stack at the position of the specified entity.
     */
    public static void dropStack(Entity entity, ItemStack stack) {
        dropStack(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack);
    }

    /**
     * Adds the specified stack to the player's inventory or drops it at the player if the inventory is full.
     */
    public static void dropStack(EntityPlayer player, ItemStack stack) {
        // If the stack does not fully fit in the inventory, whatever remains in it is dropped at
        // the player.
        if (!player.field_71071_by.func_70441_a(stack)) dropStack((Entity) player, stack);
    }
}

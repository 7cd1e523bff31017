/*
 * Compares item stacks and copies them with a new size.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

@SuppressWarnings("ConstantConditions")
public class ItemStackUtils {

    /**
     * An empty first stack never matches. Otherwise stack1.func_77969_a(stack2) must hold, both
     * stacks must agree on func_77942_o, and when that is true their func_77978_p values must be
     * equal.
     */
    public static boolean isSameStack(@Nonnull ItemStack stack1, @Nonnull ItemStack stack2) {
        if (ItemStackHelper.isEmpty(stack1)) {
            return false;
        } else if (!stack1.func_77969_a(stack2)) {
            return false;
        } else if (stack1.func_77942_o() != stack2.func_77942_o()) {
            return false;
        } else {
            return !stack1.func_77942_o() || stack1.func_77978_p().equals(stack2.func_77978_p());
        }
    }

    /**
     * A count of 0 gives null before any copy is made. Any other count, negative included, is
     * written onto a copy, and a null copy gives null.
     */
    @Nullable
    public static ItemStack copyWithSize(@Nullable ItemStack itemStack, int count) {
        if (count == 0) {
            return null;
        }

        ItemStack ret = ItemStackHelper.copyStack(itemStack);
        if (ret == null) {
            return null;
        }
        ret.field_77994_a = count;

        return ret;
    }
}

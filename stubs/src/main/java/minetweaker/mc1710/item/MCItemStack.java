// Stand-in for MineTweaker 3's minetweaker.mc1710.item.MCItemStack, the IItemStack over a Minecraft ItemStack (stubs/, never packaged into the mod).
package minetweaker.mc1710.item;

import java.util.Collections;
import java.util.List;

import minetweaker.api.item.IItemStack;
import minetweaker.api.item.WeightedItemStack;
import minetweaker.api.liquid.ILiquidStack;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** An IItemStack backed by its own copy of an ItemStack. Immutable: every change makes a new one. */
public final class MCItemStack implements IItemStack {
    private final ItemStack stack;

    public MCItemStack(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) {
            throw new IllegalArgumentException("stack must hold an item");
        }
        this.stack = stack.func_77946_l();
    }

    @Override
    public Object getInternal() {
        return stack;
    }

    @Override
    public int getAmount() {
        return stack.field_77994_a;
    }

    @Override
    public IItemStack amount(int amount) {
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = amount;
        return new MCItemStack(copy);
    }

    @Override
    public WeightedItemStack weight(float chance) {
        return new WeightedItemStack(this, chance);
    }

    @Override
    public List<IItemStack> getItems() {
        return Collections.<IItemStack>singletonList(this);
    }

    @Override
    public List<ILiquidStack> getLiquids() {
        return Collections.emptyList();
    }

    /** Same item; same damage unless this one is a wildcard; at least as many; same tag if this one has a tag. */
    @Override
    public boolean matches(IItemStack item) {
        if (item == null || !(item.getInternal() instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) item.getInternal();
        if (other.func_77973_b() != stack.func_77973_b()) {
            return false;
        }
        int damage = stack.func_77960_j();
        if (damage != OreDictionary.WILDCARD_VALUE && damage != other.func_77960_j()) {
            return false;
        }
        if (other.field_77994_a < stack.field_77994_a) {
            return false;
        }
        return !stack.func_77942_o() || ItemStack.func_77970_a(stack, other);
    }

    /** The script form {@code <registry:name:damage>} ({@code *} for any damage), without the amount. */
    @Override
    public String toString() {
        int damage = stack.func_77960_j();
        return "<" + nameOf(stack) + (damage == OreDictionary.WILDCARD_VALUE ? ":*" : damage != 0 ? ":" + damage : "") + ">";
    }

    private static String nameOf(ItemStack stack) {
        String name = Item.getNameOf(stack.func_77973_b());
        return name != null ? name : String.valueOf(stack.func_77973_b());
    }
}

// Stand-in for MineTweaker 3's minetweaker.mc1710.oredict.MCOreDictEntry, an ore-dictionary name as an ingredient (stubs/, never packaged into the mod).
package minetweaker.mc1710.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.oredict.IOreDictEntry;
import minetweaker.mc1710.item.MCItemStack;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Looks the name up in Forge's OreDictionary each time, so it sees stacks registered later too. */
public final class MCOreDictEntry implements IOreDictEntry {
    private final String name;

    public MCOreDictEntry(String name) {
        this.name = name;
    }

    @Override
    public Object getInternal() {
        return name;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public IIngredient amount(int amount) {
        return new IngredientStack(this, amount);
    }

    /** The registered stacks, one of each. */
    @Override
    public List<IItemStack> getItems() {
        List<IItemStack> items = new ArrayList<>();
        for (ItemStack ore : OreDictionary.getOres(name)) {
            if (ore != null && ore.func_77973_b() != null) {
                items.add(new MCItemStack(ore).amount(1));
            }
        }
        return items;
    }

    @Override
    public List<ILiquidStack> getLiquids() {
        return Collections.emptyList();
    }

    /** A stack of at least one whose item is registered under the name (for its damage, or for any damage). */
    @Override
    public boolean matches(IItemStack item) {
        if (item == null || !(item.getInternal() instanceof ItemStack) || item.getAmount() < 1) {
            return false;
        }
        ItemStack stack = (ItemStack) item.getInternal();
        for (ItemStack ore : OreDictionary.getOres(name)) {
            if (ore != null && ore.func_77973_b() == stack.func_77973_b()
                    && (ore.func_77960_j() == OreDictionary.WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "<ore:" + name + ">";
    }
}

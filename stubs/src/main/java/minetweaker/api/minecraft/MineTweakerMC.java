// Stand-in for MineTweaker 3's minetweaker.api.minecraft.MineTweakerMC (stubs/, never packaged into the mod).
package minetweaker.api.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientOr;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.oredict.IOreDictEntry;
import minetweaker.mc1710.item.MCItemStack;
import minetweaker.mc1710.liquid.MCLiquidStack;
import minetweaker.mc1710.oredict.MCOreDictEntry;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Turns Minecraft/Forge values into script values and back. Also how a host makes script values. */
public final class MineTweakerMC {
    /** The script value for an ItemStack, FluidStack, ore name, list or array of these (any one), or IIngredient; else null. */
    public static IIngredient getIIngredient(Object object) {
        if (object == null) {
            return null;
        } else if (object instanceof IIngredient) {
            return (IIngredient) object;
        } else if (object instanceof ItemStack) {
            return getIItemStack((ItemStack) object);
        } else if (object instanceof FluidStack) {
            return getILiquidStack((FluidStack) object);
        } else if (object instanceof String) {
            return getOreDict((String) object);
        } else if (object instanceof Object[]) {
            return anyOf(Arrays.asList((Object[]) object));
        } else if (object instanceof List) {
            return anyOf((List<?>) object);
        }
        return null;
    }

    private static IIngredient anyOf(List<?> objects) {
        List<IIngredient> elements = new ArrayList<>();
        for (Object element : objects) {
            IIngredient ingredient = getIIngredient(element);
            if (ingredient != null) {
                elements.add(ingredient);
            }
        }
        if (elements.isEmpty()) {
            return null;
        }
        return elements.size() == 1 ? elements.get(0) : new IngredientOr(elements.toArray(new IIngredient[0]));
    }

    /** Null for a null stack or one without an item. */
    public static IItemStack getIItemStack(ItemStack stack) {
        return stack == null || stack.func_77973_b() == null ? null : new MCItemStack(stack);
    }

    /** Null for a null stack or one without a fluid. */
    public static ILiquidStack getILiquidStack(FluidStack stack) {
        return stack == null || stack.getFluid() == null ? null : new MCLiquidStack(stack);
    }

    public static IOreDictEntry getOreDict(String name) {
        return new MCOreDictEntry(name);
    }
}

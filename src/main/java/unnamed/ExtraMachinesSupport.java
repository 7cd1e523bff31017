/*
 * Converts between MineTweaker ingredient wrappers and native item and fluid stacks, and
 * getClasses adds RecipeBuilder to the caller's class list. The native-side helpers unwrap
 * getInternal and return null when the wrapped object is not the expected type. The
 * MineTweaker-side helpers all go through toIngredient, which gives blocks their own path.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

@ClassRegistration(description = "ExtraMachines Mod Support")
public final class ExtraMachinesSupport
{
    public static void getClasses(List<Class<?>> classes)
    {
        classes.addAll(ImmutableList.of(
            RecipeBuilder.class
        ));
    }

    @Nullable
    public static ItemStack toNativeItemStack(@Nonnull IItemStack iStack)
    {
        // Any wrapper whose internal object is not an ItemStack yields null; otherwise the result
        // of func_77946_l on that stack is returned.
        Object obj = iStack.getInternal();
        return obj instanceof ItemStack ? ((ItemStack) obj).func_77946_l() : null;
    }

    @Nullable
    public static FluidStack toNativeFluidStack(@Nullable ILiquidStack liquid)
    {
        if (liquid != null) {
            Object obj = liquid.getInternal();
            return obj instanceof FluidStack ? (FluidStack) obj : null;
        }
        return null;
    }

    public static IItemStack toMtItemStack(ItemStack stack)
    {
        return (IItemStack) toIngredient(stack);
    }

    public static ILiquidStack toMtLiquidStack(FluidStack stack)
    {
        return (ILiquidStack) toIngredient(stack);
    }

    @Nullable
    public static IIngredient toIngredient(@Nullable Object obj)
    {
        IIngredient ingredient = null;
        // A Block is first wrapped in an ItemStack and converted through the ItemStack path; the
        // Block itself reaches MineTweakerMC.getIIngredient below only if that gives null.
        if (obj instanceof Block) {
            ingredient = toMtItemStack(new ItemStack((Block) obj));
        }
        if (ingredient == null) {
            ingredient = MineTweakerMC.getIIngredient(obj);
        }
        return ingredient;
    }
}

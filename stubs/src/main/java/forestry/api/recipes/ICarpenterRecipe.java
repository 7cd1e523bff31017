// Stand-in for the Forestry API's forestry.api.recipes.ICarpenterRecipe (stubs/, never packaged into the mod).
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** A Carpenter recipe: a crafting grid, maybe a box and a liquid, taking some time. */
public interface ICarpenterRecipe {
    /** Work cycles it takes. */
    int getPackagingTime();

    /** The box (package) it needs besides the grid; null for none. */
    ItemStack getBox();

    /** The liquid it needs; null for none. */
    FluidStack getFluidResource();

    IDescriptiveRecipe getCraftingGridRecipe();
}

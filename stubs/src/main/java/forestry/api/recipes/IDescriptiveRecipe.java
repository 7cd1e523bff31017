// Stand-in for the Forestry API's forestry.api.recipes.IDescriptiveRecipe (stubs/, never packaged into the mod).
package forestry.api.recipes;

import net.minecraft.item.crafting.IRecipe;

/** A shaped crafting-grid recipe that can say what it is made of; its result is IRecipe's {@code func_77571_b()}. */
public interface IDescriptiveRecipe extends IRecipe {
    /** The grid, row by row ({@code width * height} cells): ItemStack, ore name String, List of ItemStacks, or null. */
    Object[] getIngredients();
}

// Stand-in for the Forestry API's forestry.api.recipes.ICarpenterManager (stubs/, never packaged into the mod).
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** The Carpenter's recipes. */
public interface ICarpenterManager extends ICraftingProvider<ICarpenterRecipe> {
    /** A recipe; {@code materials} is a shaped-recipe description: pattern rows, then character/ingredient pairs. */
    void addRecipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object... materials);
}

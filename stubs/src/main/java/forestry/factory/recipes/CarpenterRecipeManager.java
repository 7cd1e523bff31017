// Stand-in for Forestry's forestry.factory.recipes.CarpenterRecipeManager (stubs/, never packaged into the mod).
package forestry.factory.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import forestry.api.recipes.ICarpenterManager;
import forestry.api.recipes.ICarpenterRecipe;
import forestry.core.recipes.ShapedRecipeCustom;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Keeps the Carpenter recipes in the order added. */
public class CarpenterRecipeManager implements ICarpenterManager {
    private final List<ICarpenterRecipe> recipes = new ArrayList<>();

    @Override
    public void addRecipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object... materials) {
        recipes.add(new CarpenterRecipe(packagingTime, liquid, box, ShapedRecipeCustom.createShapedRecipe(product, materials)));
    }

    @Override
    public Collection<ICarpenterRecipe> recipes() {
        return Collections.unmodifiableList(recipes);
    }
}

// Stand-in for Forestry's forestry.factory.recipes.CentrifugeRecipeManager (stubs/, never packaged into the mod).
package forestry.factory.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import forestry.api.recipes.ICentrifugeManager;
import forestry.api.recipes.ICentrifugeRecipe;
import net.minecraft.item.ItemStack;

/** Keeps the Centrifuge recipes in the order added. */
public class CentrifugeRecipeManager implements ICentrifugeManager {
    private final List<ICentrifugeRecipe> recipes = new ArrayList<>();

    @Override
    public void addRecipe(int timePerItem, ItemStack input, Map<ItemStack, Float> products) {
        recipes.add(new CentrifugeRecipe(timePerItem, input, products));
    }

    @Override
    public Collection<ICentrifugeRecipe> recipes() {
        return Collections.unmodifiableList(recipes);
    }
}

// Stand-in for the Forestry API's forestry.api.recipes.ICentrifugeRecipe (stubs/, never packaged into the mod).
package forestry.api.recipes;

import java.util.Map;

import net.minecraft.item.ItemStack;

/** A Centrifuge recipe: one input, products each with a chance. */
public interface ICentrifugeRecipe {
    ItemStack getInput();

    /** Work cycles it takes. */
    int getProcessingTime();

    /** Every product with its chance (0 to 1). */
    Map<ItemStack, Float> getAllProducts();
}

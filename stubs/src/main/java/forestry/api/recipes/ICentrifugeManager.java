// Stand-in for the Forestry API's forestry.api.recipes.ICentrifugeManager (stubs/, never packaged into the mod).
package forestry.api.recipes;

import java.util.Map;

import net.minecraft.item.ItemStack;

/** The Centrifuge's recipes. */
public interface ICentrifugeManager extends ICraftingProvider<ICentrifugeRecipe> {
    /** A recipe; {@code products} maps each product to its chance (0 to 1). */
    void addRecipe(int timePerItem, ItemStack input, Map<ItemStack, Float> products);
}

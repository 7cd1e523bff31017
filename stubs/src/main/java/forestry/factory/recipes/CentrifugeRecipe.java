// Stand-in for Forestry's forestry.factory.recipes.CentrifugeRecipe (stubs/, never packaged into the mod).
package forestry.factory.recipes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import forestry.api.recipes.ICentrifugeRecipe;
import net.minecraft.item.ItemStack;

public class CentrifugeRecipe implements ICentrifugeRecipe {
    private final int processingTime;
    private final ItemStack input;
    private final Map<ItemStack, Float> products;

    /** {@code products}: each product with its chance (0 to 1), kept in the given order. */
    public CentrifugeRecipe(int processingTime, ItemStack input, Map<ItemStack, Float> products) {
        this.processingTime = processingTime;
        this.input = input;
        this.products = Collections.unmodifiableMap(new LinkedHashMap<>(products));
    }

    @Override
    public ItemStack getInput() {
        return input;
    }

    @Override
    public int getProcessingTime() {
        return processingTime;
    }

    @Override
    public Map<ItemStack, Float> getAllProducts() {
        return products;
    }
}

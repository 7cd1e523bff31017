// Stand-in for NEI's codechicken.nei.recipe.ICraftingHandler (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

/** A handler that answers "how is this made?". */
public interface ICraftingHandler extends IRecipeHandler {
    /** A handler holding the recipes that make the results ({@code outputId} "item": one ItemStack). */
    ICraftingHandler getRecipeHandler(String outputId, Object... results);
}

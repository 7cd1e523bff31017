// Stand-in for NEI's codechicken.nei.recipe.IUsageHandler (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

/** A handler that answers "what is this used for?". */
public interface IUsageHandler extends IRecipeHandler {
    /** A handler holding the recipes that use the ingredients ({@code inputId} "item": one ItemStack). */
    IUsageHandler getUsageHandler(String inputId, Object... ingredients);
}

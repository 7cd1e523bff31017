// Stand-in for NEI's codechicken.nei.recipe.GuiCraftingRecipe (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

/** The "how is it made?" screen, and the registry of crafting handlers it asks. */
public class GuiCraftingRecipe extends GuiRecipe {
    private static final List<ICraftingHandler> craftinghandlers = new ArrayList<>();

    private GuiCraftingRecipe(List<ICraftingHandler> handlers) {
        super(handlers);
    }

    /** Adds a handler, unless one of the same class is there already. */
    public static void registerRecipeHandler(ICraftingHandler handler) {
        for (ICraftingHandler registered : craftinghandlers) {
            if (registered.getClass() == handler.getClass()) {
                return;
            }
        }
        craftinghandlers.add(handler);
    }

    /** Opens the screen with the handlers that have recipes for {@code outputId}; false if none has. Recorded either way. */
    public static boolean openRecipeGui(String outputId, Object... results) {
        List<ICraftingHandler> found = new ArrayList<>();
        for (ICraftingHandler handler : craftinghandlers) {
            ICraftingHandler loaded = handler.getRecipeHandler(outputId, results);
            if (loaded.numRecipes() > 0) {
                found.add(loaded);
            }
        }
        return open(false, outputId, results, found.isEmpty() ? null : new GuiCraftingRecipe(found));
    }
}

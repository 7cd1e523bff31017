// Stand-in for NEI's codechicken.nei.recipe.GuiUsageRecipe (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

/** The "what is it used for?" screen, and the registry of usage handlers it asks. */
public class GuiUsageRecipe extends GuiRecipe {
    private static final List<IUsageHandler> usagehandlers = new ArrayList<>();

    private GuiUsageRecipe(List<IUsageHandler> handlers) {
        super(handlers);
    }

    /** Adds a handler, unless one of the same class is there already. */
    public static void registerUsageHandler(IUsageHandler handler) {
        for (IUsageHandler registered : usagehandlers) {
            if (registered.getClass() == handler.getClass()) {
                return;
            }
        }
        usagehandlers.add(handler);
    }

    /** Opens the screen with the handlers that have usages for {@code inputId}; false if none has. Recorded either way. */
    public static boolean openRecipeGui(String inputId, Object... ingredients) {
        List<IUsageHandler> found = new ArrayList<>();
        for (IUsageHandler handler : usagehandlers) {
            IUsageHandler loaded = handler.getUsageHandler(inputId, ingredients);
            if (loaded.numRecipes() > 0) {
                found.add(loaded);
            }
        }
        return open(true, inputId, ingredients, found.isEmpty() ? null : new GuiUsageRecipe(found));
    }
}

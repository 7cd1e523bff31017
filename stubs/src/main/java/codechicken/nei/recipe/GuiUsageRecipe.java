// Stand-in for NEI's codechicken.nei.recipe.GuiUsageRecipe (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.Collections;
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

    /** Host side: the registered usage handlers, in order. */
    public static List<IUsageHandler> getUsageHandlers() {
        return Collections.unmodifiableList(usagehandlers);
    }

    /**
     * Asks every registered handler for the usages of {@code inputId} ("item" with an ItemStack, "liquid" with a
     * FluidStack, or a handler's own id) and, if any has some, opens the screen with those handlers. The request is
     * recorded either way ({@link GuiRecipe#getRequests()}).
     *
     * @return whether some handler had usages
     */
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

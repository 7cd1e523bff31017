// Stand-in for the Forestry API's forestry.api.recipes.RecipeManagers (stubs/, never packaged into the mod).
package forestry.api.recipes;

import forestry.factory.recipes.CarpenterRecipeManager;
import forestry.factory.recipes.CentrifugeRecipeManager;

/** Forestry's machine recipe managers. Here they start out as empty managers the host can fill. */
public final class RecipeManagers {
    public static ICarpenterManager carpenterManager = new CarpenterRecipeManager();
    public static ICentrifugeManager centrifugeManager = new CentrifugeRecipeManager();
}

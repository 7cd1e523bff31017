// Stand-in for the Forestry API's forestry.api.recipes.ICraftingProvider (stubs/, never packaged into the mod).
package forestry.api.recipes;

import java.util.Collection;

/** A machine's recipe manager: the recipes it knows. */
public interface ICraftingProvider<T> {
    Collection<T> recipes();
}

/*
 * Ordered list of MachineProcessor entries that rejects nulls; readers get a snapshot copy or a
 * read-only iterator, so only add, addFirst and clear change it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class RecipeList implements Iterable<MachineProcessor> {

    private final List<MachineProcessor> recipes = new ArrayList<>();

    public void add(@Nonnull MachineProcessor recipe) {
        recipes.add(Objects.requireNonNull(recipe, "MachineProcessor cannot be null"));
    }

    public void addFirst(@Nonnull MachineProcessor recipe) {
        // Inserting at index 0 shifts existing entries, so this recipe is iterated before all
        // earlier ones.
        recipes.add(0, Objects.requireNonNull(recipe, "MachineProcessor cannot be null"));
    }

    public void clear() {
        recipes.clear();
    }

    @Nonnull
    public ImmutableList<MachineProcessor> toImmutableList() {
        return ImmutableList.copyOf(recipes);
    }

    @Nonnull
    @Override
    public Iterator<MachineProcessor> iterator() {
        // remove() on the returned iterator throws, and changing the list during iteration fails
        // fast from ArrayList's iterator.
        return Iterators.unmodifiableIterator(recipes.iterator());
    }
}

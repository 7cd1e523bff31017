package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class RecipeList implements Iterable<Recipe> {

    private final List<Recipe> recipes = new ArrayList<>();

    public void add(@Nonnull Recipe recipe) {
        recipes.add(Objects.requireNonNull(recipe, "Recipe cannot be null"));
    }

    public void addFirst(@Nonnull Recipe recipe) {
        recipes.add(0, Objects.requireNonNull(recipe, "Recipe cannot be null"));
    }

    public void clear() {
        recipes.clear();
    }

    @Nonnull
    public ImmutableList<Recipe> toImmutableList() {
        return ImmutableList.copyOf(recipes);
    }

    @Nonnull
    @Override
    public Iterator<Recipe> iterator() {
        return Iterators.unmodifiableIterator(recipes.iterator());
    }
}

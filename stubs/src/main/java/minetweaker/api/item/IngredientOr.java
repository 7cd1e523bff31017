// Stand-in for MineTweaker 3's minetweaker.api.item.IngredientOr (stubs/, never packaged into the mod).
package minetweaker.api.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.player.IPlayer;

/** Any one of several ingredients, e.g. a recipe grid cell that takes a list of stacks ({@code a | b}). */
public final class IngredientOr implements IIngredient {
    private final List<IIngredient> elements;

    public IngredientOr(IIngredient... elements) {
        this.elements = Arrays.asList(elements.clone());
    }

    @Override
    public int getAmount() {
        return elements.isEmpty() ? 1 : elements.get(0).getAmount();
    }

    @Override
    public IIngredient amount(int amount) {
        IIngredient[] changed = new IIngredient[elements.size()];
        for (int i = 0; i < changed.length; i++) {
            changed[i] = elements.get(i).amount(amount);
        }
        return new IngredientOr(changed);
    }

    @Override
    public List<IItemStack> getItems() {
        List<IItemStack> items = new ArrayList<>();
        for (IIngredient element : elements) {
            items.addAll(element.getItems());
        }
        return items;
    }

    @Override
    public List<ILiquidStack> getLiquids() {
        List<ILiquidStack> liquids = new ArrayList<>();
        for (IIngredient element : elements) {
            liquids.addAll(element.getLiquids());
        }
        return liquids;
    }

    @Override
    public boolean matches(IItemStack item) {
        for (IIngredient element : elements) {
            if (element.matches(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasTransformers() {
        for (IIngredient element : elements) {
            if (element.hasTransformers()) {
                return true;
            }
        }
        return false;
    }

    /** The transform of the first element that takes the stack. */
    @Override
    public IItemStack applyTransform(IItemStack item, IPlayer byPlayer) {
        for (IIngredient element : elements) {
            if (element.matches(item.amount(element.getAmount()))) {
                return element.applyTransform(item, byPlayer);
            }
        }
        return item;
    }

    /** The elements' own values, as a list. */
    @Override
    public Object getInternal() {
        List<Object> internals = new ArrayList<>();
        for (IIngredient element : elements) {
            internals.add(element.getInternal());
        }
        return internals;
    }
}

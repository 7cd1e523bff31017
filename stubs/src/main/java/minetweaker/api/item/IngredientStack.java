// Stand-in for MineTweaker 3's minetweaker.api.item.IngredientStack (stubs/, never packaged into the mod).
package minetweaker.api.item;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.player.IPlayer;

/** An ingredient with an amount, e.g. {@code <ore:ingotIron> * 3}. */
public final class IngredientStack implements IIngredient {
    private final IIngredient ingredient;
    private final int amount;

    public IngredientStack(IIngredient ingredient, int amount) {
        this.ingredient = ingredient;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public IIngredient amount(int amount) {
        return new IngredientStack(ingredient, amount);
    }

    /** The ingredient's items, each with this amount. */
    @Override
    public List<IItemStack> getItems() {
        List<IItemStack> items = new ArrayList<>();
        for (IItemStack item : ingredient.getItems()) {
            items.add(item.amount(amount));
        }
        return items;
    }

    @Override
    public List<ILiquidStack> getLiquids() {
        List<ILiquidStack> liquids = new ArrayList<>();
        for (ILiquidStack liquid : ingredient.getLiquids()) {
            liquids.add(liquid.amount(amount));
        }
        return liquids;
    }

    @Override
    public boolean matches(IItemStack item) {
        return item != null && item.getAmount() >= amount && ingredient.matches(item.amount(ingredient.getAmount()));
    }

    @Override
    public boolean hasTransformers() {
        return ingredient.hasTransformers();
    }

    @Override
    public IItemStack applyTransform(IItemStack item, IPlayer byPlayer) {
        return ingredient.applyTransform(item, byPlayer);
    }

    @Override
    public Object getInternal() {
        return ingredient.getInternal();
    }
}

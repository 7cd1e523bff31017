// Stand-in for MineTweaker 3's minetweaker.api.item.IItemStack (stubs/, never packaged into the mod).
package minetweaker.api.item;

/** An item stack as scripts see it; {@link #getInternal()} is the net.minecraft ItemStack behind it. */
public interface IItemStack extends IIngredient {
    @Override
    IItemStack amount(int amount);

    /** This stack as a weighted (chanced) output. */
    WeightedItemStack weight(float chance);
}

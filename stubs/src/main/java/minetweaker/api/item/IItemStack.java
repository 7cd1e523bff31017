// Stand-in for MineTweaker 3's minetweaker.api.item.IItemStack (stubs/, never packaged into the mod).
package minetweaker.api.item;

/** An item stack as scripts see it; {@link #getInternal()} is the net.minecraft ItemStack behind it. */
public interface IItemStack extends IIngredient {
    @Override
    IItemStack amount(int amount);

    /** This stack as a weighted (chanced) output. */
    WeightedItemStack weight(float chance);

    /** The same stack, matching any damage value. */
    IItemStack anyDamage();

    int getDamage();

    String getDisplayName();

    /** The same stack; after use, {@code transformer} says what is left. Transformers chain. */
    IItemStack transform(IItemTransformer transformer);

    /** The same stack; it is not used up (it stays where it was). */
    IItemStack reuse();

    /** The same stack; after use it is replaced by {@code replacement}. */
    IItemStack transformReplace(IItemStack replacement);
}

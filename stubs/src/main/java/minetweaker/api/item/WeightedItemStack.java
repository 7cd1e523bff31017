// Stand-in for MineTweaker 3's minetweaker.api.item.WeightedItemStack (stubs/, never packaged into the mod).
package minetweaker.api.item;

/** An item stack with a chance or weight, as made by {@code stack.weight(0.25f)}. */
public final class WeightedItemStack {
    private final IItemStack stack;
    private final float chance;

    public WeightedItemStack(IItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public IItemStack getStack() {
        return stack;
    }

    public float getChance() {
        return chance;
    }
}

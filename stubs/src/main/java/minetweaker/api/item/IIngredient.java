// Stand-in for MineTweaker 3's minetweaker.api.item.IIngredient (stubs/, never packaged into the mod).
package minetweaker.api.item;

import java.util.List;

import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.player.IPlayer;

/** Something a recipe accepts: an item stack, an ore-dictionary entry, a liquid, or one of these with an amount. */
public interface IIngredient {
    /** How many are needed. */
    int getAmount();

    /** The same ingredient needing {@code amount} of it. */
    IIngredient amount(int amount);

    /** The item stacks that fit (empty for liquids). */
    List<IItemStack> getItems();

    /** The liquids that fit (empty for items). */
    List<ILiquidStack> getLiquids();

    /** Whether the stack fits this ingredient, its size included (at least {@link #getAmount()}). */
    boolean matches(IItemStack item);

    /** Whether a used stack turns into something (see {@link #applyTransform}); none do here. */
    default boolean hasTransformers() {
        return false;
    }

    /** What the used stack turns into; with no transformers, the stack itself. */
    default IItemStack applyTransform(IItemStack item, IPlayer byPlayer) {
        return item;
    }

    /** The Minecraft/Forge value behind it (ItemStack, FluidStack, ore name ...). */
    Object getInternal();
}

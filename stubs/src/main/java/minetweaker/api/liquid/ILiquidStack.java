// Stand-in for MineTweaker 3's minetweaker.api.liquid.ILiquidStack (stubs/, never packaged into the mod).
package minetweaker.api.liquid;

import minetweaker.api.item.IIngredient;

/** A liquid with an amount in mB; {@link #getInternal()} is the Forge FluidStack behind it. */
public interface ILiquidStack extends IIngredient {
    /** The fluid's registry name, e.g. {@code "water"}. */
    String getName();

    @Override
    ILiquidStack amount(int amount);
}

// Stand-in for Forestry's forestry.factory.recipes.CarpenterRecipe (stubs/, never packaged into the mod).
package forestry.factory.recipes;

import forestry.api.recipes.ICarpenterRecipe;
import forestry.api.recipes.IDescriptiveRecipe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CarpenterRecipe implements ICarpenterRecipe {
    private final int packagingTime;
    private final FluidStack liquid;
    private final ItemStack box;
    private final IDescriptiveRecipe internal;

    public CarpenterRecipe(int packagingTime, FluidStack liquid, ItemStack box, IDescriptiveRecipe internal) {
        this.packagingTime = packagingTime;
        this.liquid = liquid;
        this.box = box;
        this.internal = internal;
    }

    @Override
    public int getPackagingTime() {
        return packagingTime;
    }

    @Override
    public ItemStack getBox() {
        return box;
    }

    @Override
    public FluidStack getFluidResource() {
        return liquid;
    }

    @Override
    public IDescriptiveRecipe getCraftingGridRecipe() {
        return internal;
    }
}

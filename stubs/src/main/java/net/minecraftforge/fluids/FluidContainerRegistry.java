// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidContainerRegistry (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Filled container items and the fluid they hold. The water and lava buckets are registered from the start. */
public class FluidContainerRegistry {

    public static final int BUCKET_VOLUME = 1000;

    private static final List<FluidContainerData> CONTAINERS = new ArrayList<>();

    static {
        CONTAINERS.add(new FluidContainerData(new FluidStack(FluidRegistry.WATER, BUCKET_VOLUME), new ItemStack(Items.field_151131_as)));
        CONTAINERS.add(new FluidContainerData(new FluidStack(FluidRegistry.LAVA, BUCKET_VOLUME), new ItemStack(Items.field_151129_at)));
    }

    /** One filled container: the fluid it holds and the filled item. */
    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;

        public FluidContainerData(FluidStack fluid, ItemStack filledContainer) {
            this.fluid = fluid;
            this.filledContainer = filledContainer;
        }
    }

    private static FluidContainerData find(ItemStack filled) {
        if (filled == null) return null;
        for (FluidContainerData data : CONTAINERS) {
            if (data.filledContainer.func_77969_a(filled)) return data;
        }
        return null;
    }

    /** A copy of the fluid the filled item holds, or null. */
    public static FluidStack getFluidForFilledItem(ItemStack container) {
        FluidContainerData data = find(container);
        return data == null ? null : data.fluid.copy();
    }
}

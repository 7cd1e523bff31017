// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidContainerRegistry (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Filled container items and the fluid they hold. The water and lava buckets are registered from the start. */
public class FluidContainerRegistry {

    public static final int BUCKET_VOLUME = 1000;
    public static final ItemStack EMPTY_BUCKET = new ItemStack(Items.field_151133_ar);

    private static final List<FluidContainerData> CONTAINERS = new ArrayList<>();

    static {
        registerFluidContainer(FluidRegistry.WATER, new ItemStack(Items.field_151131_as), EMPTY_BUCKET);
        registerFluidContainer(FluidRegistry.LAVA, new ItemStack(Items.field_151129_at), EMPTY_BUCKET);
    }

    /** One filled container: the fluid it holds, the filled item and the item it empties into. */
    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;
        public final ItemStack emptyContainer;

        public FluidContainerData(FluidStack fluid, ItemStack filledContainer, ItemStack emptyContainer) {
            this.fluid = fluid;
            this.filledContainer = filledContainer;
            this.emptyContainer = emptyContainer;
        }
    }

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
        if (stack == null || filledContainer == null || isFilledContainer(filledContainer)) return false;
        CONTAINERS.add(new FluidContainerData(stack.copy(), filledContainer.func_77946_l(),
                emptyContainer == null ? null : emptyContainer.func_77946_l()));
        return true;
    }

    public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer) {
        return registerFluidContainer(new FluidStack(fluid, BUCKET_VOLUME), filledContainer, emptyContainer);
    }

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer) {
        return registerFluidContainer(stack, filledContainer, null);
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

    public static boolean isFilledContainer(ItemStack container) {
        return find(container) != null;
    }

    public static boolean isContainer(ItemStack container) {
        if (isFilledContainer(container)) return true;
        for (FluidContainerData data : CONTAINERS) {
            if (data.emptyContainer != null && data.emptyContainer.func_77969_a(container)) return true;
        }
        return false;
    }

    /** The filled form of the empty container for the fluid, or null. */
    public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack empty) {
        if (fluid == null || empty == null) return null;
        for (FluidContainerData data : CONTAINERS) {
            if (data.emptyContainer != null && data.emptyContainer.func_77969_a(empty)
                    && fluid.containsFluid(data.fluid)) {
                return data.filledContainer.func_77946_l();
            }
        }
        return null;
    }

    public static List<FluidContainerData> getRegisteredFluidContainerData() {
        return Collections.unmodifiableList(CONTAINERS);
    }
}

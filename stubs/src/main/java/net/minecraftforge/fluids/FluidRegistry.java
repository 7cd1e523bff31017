// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidRegistry (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

/** Fluids by name. Water and lava are registered from the start. */
public abstract class FluidRegistry {

    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();
    private static final Map<Block, Fluid> BY_BLOCK = new LinkedHashMap<>();

    public static final Fluid WATER = new Fluid("water").setBlock(Blocks.field_150355_j).setUnlocalizedName(Blocks.field_150355_j.func_149739_a());
    public static final Fluid LAVA = new Fluid("lava").setBlock(Blocks.field_150353_l).setUnlocalizedName(Blocks.field_150353_l.func_149739_a());

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** false when a fluid of that name is already registered. */
    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) return false;
        FLUIDS.put(fluid.getName(), fluid);
        if (fluid.getBlock() != null) BY_BLOCK.put(fluid.getBlock(), fluid);
        return true;
    }

    public static boolean isFluidRegistered(String name) {
        return FLUIDS.containsKey(name);
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }

    public static FluidStack getFluidStack(String name, int amount) {
        Fluid fluid = FLUIDS.get(name);
        return fluid == null ? null : new FluidStack(fluid, amount);
    }

    public static Fluid lookupFluidForBlock(Block block) {
        return BY_BLOCK.get(block);
    }

    public static Map<String, Fluid> getRegisteredFluids() {
        return Collections.unmodifiableMap(FLUIDS);
    }
}

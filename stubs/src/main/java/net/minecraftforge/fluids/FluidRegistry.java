// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidRegistry (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;

/** Fluids by name. Water and lava are registered from the start. */
public abstract class FluidRegistry {

    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();

    public static final Fluid WATER = new Fluid("water").setUnlocalizedName(Blocks.field_150355_j.func_149739_a());
    public static final Fluid LAVA = new Fluid("lava").setUnlocalizedName(Blocks.field_150353_l.func_149739_a());

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** false when a fluid of that name is already registered. */
    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) return false;
        FLUIDS.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }

    public static Map<String, Fluid> getRegisteredFluids() {
        return Collections.unmodifiableMap(FLUIDS);
    }
}

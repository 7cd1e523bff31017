// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.BlockFluidBase (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** A block that is a fluid in the world. */
public abstract class BlockFluidBase extends Block {

    protected final Fluid stack;

    public BlockFluidBase(Fluid fluid, Material material) {
        super(material);
        this.stack = fluid;
    }

    public Fluid getFluid() {
        return this.stack;
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockContainer (stubs/, never packaged into the mod).
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block with a tile entity (createNewTileEntity, func_149915_a, is left to the subclass). */
public abstract class BlockContainer extends Block implements ITileEntityProvider {

    /**
     * Minecraft's also sets isBlockContainer.
     */
    protected BlockContainer(Material material) {
        super(material);
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.block.ITileEntityProvider (stubs/, never packaged into the mod).
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A block that makes a tile entity. */
public interface ITileEntityProvider {

    /** createNewTileEntity(world, meta) */
    TileEntity func_149915_a(World world, int meta);
}

// Stand-in for Minecraft 1.7.10's net.minecraft.world.IBlockAccess (stubs/, never packaged into the mod).
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

/** Read access to blocks, metadata and tile entities by position. */
public interface IBlockAccess {

    /** getBlock */
    Block func_147439_a(int x, int y, int z);

    /** getTileEntity */
    TileEntity func_147438_o(int x, int y, int z);

    /** getBlockMetadata */
    int func_72805_g(int x, int y, int z);
}

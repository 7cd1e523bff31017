// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.RenderBlocks (stubs/, never packaged into the mod).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

/** Renders blocks; here nothing is drawn (no host renders through a block rendering handler). */
public class RenderBlocks {

    /** uvRotateEast / West / South / North / Top / Bottom */
    public int field_147875_q, field_147873_r, field_147871_s, field_147869_t, field_147867_u, field_147865_v;

    /** renderStandardBlock(block, x, y, z) */
    public boolean func_147784_q(Block block, int x, int y, int z) {
        // Draws nothing, yet always returns true.
        return true;
    }

    /** renderBlockAsItem(block, meta, brightness) */
    public void func_147800_a(Block block, int meta, float brightness) {
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.RenderBlocks (stubs/, never packaged into the mod).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.client.gui.Gui;
import net.minecraft.world.IBlockAccess;

/**
 * Renders blocks. Each render is recorded in the draw log with the block, the icon of each side
 * (down, up, north, south, west, east) and the current uv rotations.
 */
public class RenderBlocks {

    /** blockAccess */
    public IBlockAccess field_147845_a;
    /** uvRotateEast / West / South / North / Top / Bottom */
    public int field_147875_q, field_147873_r, field_147871_s, field_147869_t, field_147867_u, field_147865_v;

    public RenderBlocks() {
    }

    public RenderBlocks(IBlockAccess world) {
        this.field_147845_a = world;
    }

    /** renderStandardBlock(block, x, y, z) */
    public boolean func_147784_q(Block block, int x, int y, int z) {
        StringBuilder icons = new StringBuilder();
        for (int side = 0; side < 6; side++) {
            if (side > 0) icons.append(' ');
            icons.append(this.field_147845_a != null ? block.func_149673_e(this.field_147845_a, x, y, z, side)
                    : block.func_149691_a(side, 0));
        }
        Gui.recordDraw(String.format("block %s at %d %d %d icons [%s] rotate east %d west %d south %d north %d top %d bottom %d",
                block, x, y, z, icons, this.field_147875_q, this.field_147873_r, this.field_147871_s,
                this.field_147869_t, this.field_147867_u, this.field_147865_v));
        return true;
    }

    /** renderBlockAsItem(block, meta, brightness) */
    public void func_147800_a(Block block, int meta, float brightness) {
        StringBuilder icons = new StringBuilder();
        for (int side = 0; side < 6; side++) {
            if (side > 0) icons.append(' ');
            icons.append(block.func_149691_a(side, meta));
        }
        Gui.recordDraw(String.format("blockItem %s meta %d icons [%s]", block, meta, icons));
    }
}

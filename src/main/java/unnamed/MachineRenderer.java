/*
 * Renders machine blocks on the client: it picks values for six renderer fields from the block's
 * metadata, draws the block, then resets those fields.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

@SideOnly(Side.CLIENT)
public final class MachineRenderer extends MachineRendererBase {

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        if (block instanceof MachineBlock) {
            // Metadata 1 sets q and r to 3 here, and the second check then sets t to 2 and s to 1.
            // Metadata 3, or any value above 5, sets none of the six fields.
            int metadata = world.func_72805_g(x,y,z);
            if (metadata == 1) {
                renderer.field_147875_q = 3;
                renderer.field_147873_r = 3;
            } else if (metadata == 2) {
                renderer.field_147865_v = 3;
                renderer.field_147867_u = 3;
            } else if(metadata == 4) {
                renderer.field_147865_v = 2;
                renderer.field_147867_u = 1;
            } else if(metadata == 5) {
                renderer.field_147865_v = 1;
                renderer.field_147867_u = 2;
            }
            if (metadata == 0 || metadata == 1) {
                renderer.field_147869_t = 2;
                renderer.field_147871_s = 1;
            }
        }

        super.renderWorldBlock(world, x, y, z, block, modelId, renderer);
        boolean result = renderer.func_147784_q(block, x, y, z);

        // All six fields go back to 0 so that values chosen for this block do not carry over to
        // later blocks drawn with the same renderer.
        renderer.field_147865_v = 0;
        renderer.field_147867_u = 0;
        renderer.field_147869_t = 0;
        renderer.field_147871_s = 0;
        renderer.field_147875_q = 0;
        renderer.field_147873_r = 0;

        return result;
    }
}

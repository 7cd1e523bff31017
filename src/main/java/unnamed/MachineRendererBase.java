/*
 * Client-only base block renderer: it draws inventory items through RenderBlocks and draws nothing
 * in the world unless a subclass overrides renderWorldBlock.
 */
package unnamed;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

@SideOnly(Side.CLIENT)
public abstract class MachineRendererBase implements ISimpleBlockRenderingHandler {

    /**
     * Each instance takes this from RenderingRegistry when it is constructed, so two instances get
     * different ids.
     */
    @Getter
    private final int renderId = RenderingRegistry.getNextAvailableRenderId();

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        renderer.func_147800_a(block, 3, 1.0F);
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // False reports that nothing was rendered for this block in the world.
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }
}

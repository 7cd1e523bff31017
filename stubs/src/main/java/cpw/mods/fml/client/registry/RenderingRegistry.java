// Stand-in for FML 1.7.10's cpw.mods.fml.client.registry.RenderingRegistry (stubs/, never packaged into the mod).
package cpw.mods.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/** Hands out render ids (after the vanilla ones) and keeps block rendering handlers by id. */
public class RenderingRegistry {

    private static int nextRenderId = 42;
    private static final Map<Integer, ISimpleBlockRenderingHandler> HANDLERS = new LinkedHashMap<>();

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        HANDLERS.put(handler.getRenderId(), handler);
    }

    public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
        HANDLERS.put(renderId, handler);
    }

    /** Host helper: the handlers by render id. */
    public static Map<Integer, ISimpleBlockRenderingHandler> getBlockHandlers() {
        return Collections.unmodifiableMap(HANDLERS);
    }

    /**
     * Host helper: renders the block at the position the way the game does: through the handler registered for
     * the block's render type, or as a standard block for render type 0.
     */
    public static boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block) {
        int type = block.func_149645_b();
        ISimpleBlockRenderingHandler handler = HANDLERS.get(type);
        if (handler != null) return handler.renderWorldBlock(world, x, y, z, block, type, renderer);
        return type == 0 && renderer.func_147784_q(block, x, y, z);
    }

    /** Host helper: renders the block as an item through the handler registered for its render type. */
    public static void renderInventoryBlock(RenderBlocks renderer, Block block, int metadata) {
        int type = block.func_149645_b();
        ISimpleBlockRenderingHandler handler = HANDLERS.get(type);
        if (handler != null) handler.renderInventoryBlock(block, metadata, type, renderer);
        else renderer.func_147800_a(block, metadata, 1.0F);
    }
}

// Stand-in for FML 1.7.10's cpw.mods.fml.client.registry.RenderingRegistry (stubs/, never packaged into the mod).
package cpw.mods.fml.client.registry;

/** Hands out render ids (after the vanilla ones) and takes block rendering handlers. */
public class RenderingRegistry {

    private static int nextRenderId = 42;

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    /**
     * The handler is dropped here, unlike FML, which keeps it under its render id.
     */
    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureManager (stubs/, never packaged into the mod).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

/** Binds textures; each bind is recorded in the draw log as "texture &lt;resource&gt;". */
public class TextureManager {

    /** bindTexture */
    public void func_110577_a(ResourceLocation resource) {
        // Only records the call; Minecraft loads and binds the texture.
        Gui.recordDraw("texture " + resource);
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureMap (stubs/, never packaged into the mod).
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * The block texture atlas. registerIcon hands out one icon per name; icons are laid out on a 16 x 16 grid
 * of slots in registration order, which gives each a real UV rectangle.
 */
public class TextureMap implements IIconRegister {

    /** locationBlocksTexture */
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

    private final Map<String, Icon> icons = new LinkedHashMap<>();

    @Override
    public IIcon func_94245_a(String name) {
        Icon icon = this.icons.get(name);
        if (icon == null) {
            icon = new Icon(this.icons.size());
            this.icons.put(name, icon);
        }
        return icon;
    }

    /** Host helper: lets every registered block register its icons here, as the game does when it builds the atlas. */
    public void registerBlockIcons() {
        for (Block block : Block.getRegistered().values()) {
            block.func_149651_a(this);
        }
        // as Forge does on the atlas stitch for the fluids that have no icon of their own
        for (net.minecraftforge.fluids.Fluid fluid : net.minecraftforge.fluids.FluidRegistry.getRegisteredFluids().values()) {
            if (fluid.getIcon() == null) fluid.setIcons(this.func_94245_a(fluid.getName() + "_still"));
        }
    }

    private static final class Icon implements IIcon {
        private final int index;

        Icon(int index) {
            this.index = index % 256;
        }

        @Override
        public float func_94209_e() {
            return (this.index % 16) / 16F;
        }

        @Override
        public float func_94212_f() {
            return (this.index % 16 + 1) / 16F;
        }

        @Override
        public float func_94206_g() {
            return (this.index / 16) / 16F;
        }

        @Override
        public float func_94210_h() {
            return (this.index / 16 + 1) / 16F;
        }
    }
}

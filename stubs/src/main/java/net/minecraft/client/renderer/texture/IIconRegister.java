// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.IIconRegister (stubs/, never packaged into the mod).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** Where blocks register their textures. */
public interface IIconRegister {

    /** registerIcon(name) */
    IIcon func_94245_a(String name);
}

// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft (stubs/, never packaged into the mod).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.world.World;

/**
 * The client game. One instance (getMinecraft); the host sets thePlayer and theWorld. Scheduled tasks
 * run at once on the calling thread.
 */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** thePlayer (set by the host) */
    public EntityClientPlayerMP field_71439_g;
    /** theWorld (set by the host) */
    public World field_71441_e;
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** renderEngine */
    public TextureManager field_71446_o = new TextureManager();
    /** displayWidth / displayHeight (the scaled GUI size is used for screens) */
    public int field_71443_c = 427, field_71440_d = 240;

    private final TextureMap blockTextures = new TextureMap();

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return this.field_71446_o;
    }

    /** addScheduledTask: runs the task at once (an exception it throws reaches the caller) */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }

    /** displayGuiScreen: closes the current screen, then opens the new one at the display size */
    public void func_147108_a(GuiScreen screen) {
        if (this.field_71462_r != null) this.field_71462_r.func_146281_b();
        this.field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, this.field_71443_c, this.field_71440_d);
    }

    /** Host helper: the block texture atlas that blocks register their icons on. */
    public TextureMap getBlockTextureMap() {
        return this.blockTextures;
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen (stubs/, never packaged into the mod).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A screen. setWorldAndResolution gives it the game, its size, and calls initGui. */
public class GuiScreen extends Gui {

    /** mc */
    public Minecraft field_146297_k;
    /** width / height */
    public int field_146294_l, field_146295_m;

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen(mouseX, mouseY, partialTicks) */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }
}

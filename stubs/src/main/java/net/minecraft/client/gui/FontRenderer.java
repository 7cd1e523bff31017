// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer (stubs/, never packaged into the mod).
package net.minecraft.client.gui;

/** Draws text; each string is recorded in the draw log. Every character counts 6 pixels wide. */
public class FontRenderer {

    /** FONT_HEIGHT */
    public int field_78288_b = 9;

    /** drawString(text, x, y, color): the x after the text */
    public int func_78276_b(String text, int x, int y, int color) {
        Gui.recordDraw(String.format("string \"%s\" %d %d %06x", text, x, y, color & 0xFFFFFF));
        return x + this.func_78256_a(text);
    }

    /** drawStringWithShadow */
    public int func_78261_a(String text, int x, int y, int color) {
        Gui.recordDraw(String.format("string \"%s\" %d %d %06x shadow", text, x, y, color & 0xFFFFFF));
        return x + this.func_78256_a(text);
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}

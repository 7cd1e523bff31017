// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.Gui (stubs/, never packaged into the mod).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drawing primitives. Nothing is drawn: every call appends a line to a static draw log
 * (getDrawLog) that the host can print, e.g. "texturedRect ...".
 */
public class Gui {

    private static final List<String> DRAW_LOG = new ArrayList<>();

    /** zLevel */
    protected float field_73735_i;

    /** Host / stand-in helper: appends one line to the draw log. */
    public static void recordDraw(String line) {
        DRAW_LOG.add(line);
    }

    /** Host helper: everything recorded so far, in order. */
    public static List<String> getDrawLog() {
        return Collections.unmodifiableList(DRAW_LOG);
    }

    /** drawModalRectWithCustomSizedTexture(x, y, u, v, w, h, textureWidth, textureHeight) */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        // Only logs the rectangle; Minecraft's draws it through the Tessellator.
        recordDraw(String.format("texturedRect %d %d %d %d uv %s %s of %s x %s", x, y, width, height,
                num(u), num(v), num(textureWidth), num(textureHeight)));
    }

    /** drawTexturedModalRect(x, y, u, v, w, h) on a 256 x 256 texture */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        recordDraw(String.format("texturedRect %d %d %d %d uv %d %d of 256 x 256", x, y, width, height, u, v));
    }

    private static String num(float f) {
        return f == (int) f ? String.valueOf((int) f) : String.valueOf(f);
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator (stubs/, never packaged into the mod).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;

/**
 * Collects vertices between startDrawingQuads and draw. draw records one line in the draw log:
 * "quads &lt;n&gt; vertices [x y z u v; ...]".
 */
public class Tessellator {

    /** instance */
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<String> vertices = new ArrayList<>();
    private boolean drawing;

    /** startDrawingQuads */
    public void func_78382_b() {
        if (this.drawing) throw new IllegalStateException("Already tesselating!");
        this.drawing = true;
        this.vertices.clear();
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        if (!this.drawing) throw new IllegalStateException("Not tesselating!");
        this.vertices.add(String.format("%s %s %s %s %s", n(x), n(y), n(z), n(u), n(v)));
    }

    /** draw: the number of vertices drawn */
    public int func_78381_a() {
        if (!this.drawing) throw new IllegalStateException("Not tesselating!");
        this.drawing = false;
        int count = this.vertices.size();
        // Only logs the quads; Minecraft's sends them to OpenGL.
        Gui.recordDraw("quads " + count + " vertices [" + String.join("; ", this.vertices) + "]");
        this.vertices.clear();
        return count;
    }

    private static String n(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.4f", d);
    }
}

// Stand-in for CodeChickenLib's codechicken.lib.gui.GuiDraw (stubs/, never packaged into the mod).
package codechicken.lib.gui;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

/**
 * Screen drawing helpers. Nothing is drawn: each call is recorded ({@link #getCalls()}), and the mouse position
 * is whatever the host set ({@link #setMousePosition(int, int)}).
 */
public final class GuiDraw {
    /** The drawing surface; only its z level matters here. */
    public static final GuiHook gui = new GuiHook();

    private static final List<Call> CALLS = new ArrayList<>();
    private static Point mouse = new Point(0, 0);

    /** The mouse position in screen coordinates. */
    public static Point getMousePosition() {
        return new Point(mouse);
    }

    /** Draws a string centred on x. */
    public static void drawStringC(String text, int x, int y, int colour, boolean shadow) {
        record("drawStringC", text, x, y, colour, shadow);
    }

    /** Draws a tooltip box holding the lines. */
    public static void drawMultilineTip(int x, int y, List<String> lines) {
        record("drawMultilineTip", x, y, new ArrayList<>(lines));
    }

    public static void changeTexture(String texture) {
        record("changeTexture", texture);
    }

    public static void changeTexture(ResourceLocation texture) {
        record("changeTexture", texture);
    }

    public static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        record("drawTexturedModalRect", x, y, textureX, textureY, width, height);
    }

    private static void record(String method, Object... args) {
        CALLS.add(new Call(method, args));
    }

    /** Host side: sets what {@link #getMousePosition()} answers. */
    public static void setMousePosition(int x, int y) {
        mouse = new Point(x, y);
    }

    /** Host side: every drawing call so far, oldest first. */
    public static List<Call> getCalls() {
        return Collections.unmodifiableList(CALLS);
    }

    public static void clearCalls() {
        CALLS.clear();
    }

    /** One recorded drawing call. */
    public static final class Call {
        public final String method;
        public final List<Object> args;

        Call(String method, Object... args) {
            this.method = method;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public String toString() {
            return method + args;
        }
    }

    /** The drawing surface; a Gui whose z level can be read. */
    public static final class GuiHook extends Gui {
        public float getZLevel() {
            return field_73735_i;
        }
    }
}

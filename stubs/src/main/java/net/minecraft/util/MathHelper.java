// Stand-in for Minecraft 1.7.10's net.minecraft.util.MathHelper (stubs/, never packaged into the mod).
package net.minecraft.util;

/** Number helpers. */
public class MathHelper {

    /** floor_double: the greatest int not above the value */
    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}

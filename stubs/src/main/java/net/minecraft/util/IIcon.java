// Stand-in for Minecraft 1.7.10's net.minecraft.util.IIcon (stubs/, never packaged into the mod).
package net.minecraft.util;

/** A texture region on an atlas. */
public interface IIcon {

    /** getMinU */
    float func_94209_e();

    /** getMaxU */
    float func_94212_f();

    /** getMinV */
    float func_94206_g();

    /** getMaxV */
    float func_94210_h();
}

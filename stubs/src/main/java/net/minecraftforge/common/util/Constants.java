// Stand-in for Forge 1.7.10's net.minecraftforge.common.util.Constants (stubs/, never packaged into the mod).
package net.minecraftforge.common.util;

/** Named constants. */
public class Constants {

    /** NBT tag type ids. */
    public static class NBT {
        public static final int TAG_LONG = 4;
        public static final int TAG_COMPOUND = 10;
    }
}

// Stand-in for Forge 1.7.10's net.minecraftforge.common.util.ForgeDirection (stubs/, never packaged into the mod).
package net.minecraftforge.common.util;

/** The six sides (ordinal = Minecraft side id 0-5) and UNKNOWN. */
public enum ForgeDirection {
    DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN
}

// Stand-in for Forge 1.7.10's net.minecraftforge.common.util.ForgeDirection (stubs/, never packaged into the mod).
package net.minecraftforge.common.util;

/** The six sides (ordinal = Minecraft side id 0-5) and UNKNOWN, with their offsets. */
public enum ForgeDirection {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0),
    UNKNOWN(0, 0, 0);

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;
    public final int flag;

    public static final ForgeDirection[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    /** OPPOSITES[side] = the opposite side's ordinal */
    public static final int[] OPPOSITES = {1, 0, 3, 2, 5, 4, 6};

    ForgeDirection(int x, int y, int z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
        this.flag = 1 << this.ordinal();
    }

    /** The side with that id, UNKNOWN outside 0-5. */
    public static ForgeDirection getOrientation(int id) {
        return id >= 0 && id < VALID_DIRECTIONS.length ? VALID_DIRECTIONS[id] : UNKNOWN;
    }

    public ForgeDirection getOpposite() {
        return getOrientation(OPPOSITES[this.ordinal()]);
    }
}

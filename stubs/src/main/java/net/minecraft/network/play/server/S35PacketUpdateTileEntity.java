// Stand-in for Minecraft 1.7.10's net.minecraft.network.play.server.S35PacketUpdateTileEntity (stubs/, never packaged into the mod).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/** A tile entity's description sent to clients: position, action id and an NBT tag. */
public class S35PacketUpdateTileEntity extends Packet {

    private final int x, y, z, action;
    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.tag = tag;
    }

    /** func_148857_g: the NBT it carries */
    public NBTTagCompound func_148857_g() {
        return this.tag;
    }

    /** Host helper: the x coordinate. */
    public int getX() {
        return this.x;
    }

    /** Host helper: the y coordinate. */
    public int getY() {
        return this.y;
    }

    /** Host helper: the z coordinate. */
    public int getZ() {
        return this.z;
    }

    /** Host helper: the action id. */
    public int getAction() {
        return this.action;
    }

    @Override
    public String toString() {
        return "S35PacketUpdateTileEntity[" + this.x + "," + this.y + "," + this.z + " action " + this.action + " " + this.tag + "]";
    }
}

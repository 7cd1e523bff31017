// Stand-in for Minecraft 1.7.10's net.minecraft.network.play.server.S35PacketUpdateTileEntity (stubs/, never packaged into the mod).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/** A tile entity's description sent to clients: position, action id and an NBT tag. */
public class S35PacketUpdateTileEntity extends Packet {

    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        this.tag = tag;
    }

    /** func_148857_g: the NBT it carries */
    public NBTTagCompound func_148857_g() {
        return this.tag;
    }
}

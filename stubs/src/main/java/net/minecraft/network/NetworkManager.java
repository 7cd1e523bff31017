// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager (stubs/, never packaged into the mod).
package net.minecraft.network;

/** One end of a connection (passed to TileEntity.onDataPacket). */
public class NetworkManager {
}

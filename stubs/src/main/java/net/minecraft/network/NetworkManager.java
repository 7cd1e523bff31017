// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager (stubs/, never packaged into the mod).
package net.minecraft.network;

/** One end of a connection (passed to TileEntity.onDataPacket); here it only knows which side it is on. */
public class NetworkManager {

    private final boolean client;

    public NetworkManager(boolean client) {
        this.client = client;
    }

    /** isLocalChannel / client side */
    public boolean isClientSide() {
        return this.client;
    }
}

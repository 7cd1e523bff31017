// Stand-in for Minecraft 1.7.10's net.minecraft.network.Packet (stubs/, never packaged into the mod).
package net.minecraft.network;

/** A packet of the game protocol. */
public abstract class Packet {
}

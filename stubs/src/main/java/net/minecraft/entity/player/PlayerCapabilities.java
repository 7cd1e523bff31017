// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.PlayerCapabilities (stubs/, never packaged into the mod).
package net.minecraft.entity.player;

/** What a player may do. */
public class PlayerCapabilities {

    /** isCreativeMode */
    public boolean field_75098_d;
}

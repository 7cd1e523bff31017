// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityClientPlayerMP (stubs/, never packaged into the mod).
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The player on the client (Minecraft.thePlayer). */
public class EntityClientPlayerMP extends EntityPlayer {

    /**
     * Minecraft's constructor takes other arguments.
     */
    public EntityClientPlayerMP(World world, String name) {
        super(world, name);
    }
}

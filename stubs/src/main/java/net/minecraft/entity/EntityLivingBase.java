// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase (stubs/, never packaged into the mod).
package net.minecraft.entity;

import net.minecraft.world.World;

/** A living entity (the placer passed to Block.onBlockPlacedBy). Its facing is Entity's rotationYaw. */
public abstract class EntityLivingBase extends Entity {

    public EntityLivingBase(World world) {
        super(world);
    }
}

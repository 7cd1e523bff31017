// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity (stubs/, never packaged into the mod).
package net.minecraft.entity;

import net.minecraft.world.World;

/** Something with a position and motion in a world. */
public abstract class Entity {

    /** worldObj */
    public World field_70170_p;
    /** posX / posY / posZ */
    public double field_70165_t, field_70163_u, field_70161_v;
    /** motionX / motionY / motionZ */
    public double field_70159_w, field_70181_x, field_70179_y;
    /** rotationYaw / rotationPitch */
    public float field_70177_z, field_70125_A;
    /** isDead */
    public boolean field_70128_L;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /** isEntityAlive */
    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return this.sneaking;
    }

    /** setSneaking */
    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** getDistanceSq(x, y, z) */
    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}

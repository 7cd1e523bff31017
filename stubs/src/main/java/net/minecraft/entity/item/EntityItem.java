// Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityItem (stubs/, never packaged into the mod).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A dropped item stack lying in the world. */
public class EntityItem extends Entity {

    private ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    /** getEntityItem */
    public ItemStack func_92059_d() {
        // Can return null; Minecraft substitutes a stone stack.
        return this.stack;
    }
}

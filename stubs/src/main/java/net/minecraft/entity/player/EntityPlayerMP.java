// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP (stubs/, never packaged into the mod).
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A player on the server; listens to the container it has open. */
public class EntityPlayerMP extends EntityPlayer implements ICrafting {

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    @Override
    public void func_71110_a(Container container, List<ItemStack> contents) {
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
    }
}

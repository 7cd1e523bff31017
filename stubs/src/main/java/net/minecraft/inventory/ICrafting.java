// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ICrafting (stubs/, never packaged into the mod).
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

/** A listener on a container (a player that has it open): told about slot changes. */
public interface ICrafting {

    /** sendContainerAndContentsToPlayer */
    void func_71110_a(Container container, List<ItemStack> contents);

    /** sendSlotContents */
    void func_71111_a(Container container, int slot, ItemStack stack);
}

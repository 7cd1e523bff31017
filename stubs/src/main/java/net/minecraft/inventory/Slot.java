// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Slot (stubs/, never packaged into the mod).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** One slot of a container, backed by one slot of an IInventory. */
public class Slot {

    private final int slotIndex;
    /** inventory */
    public final IInventory field_75224_c;
    /** slotNumber: the index in the container */
    public int field_75222_d;
    /** xDisplayPosition / yDisplayPosition */
    public int field_75223_e, field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** Forge: getSlotIndex, the index in the inventory */
    public int getSlotIndex() {
        return this.slotIndex;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return this.field_75224_c.func_70301_a(this.slotIndex);
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return this.func_75211_c() != null;
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        this.field_75224_c.func_70299_a(this.slotIndex, stack);
        this.func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e() {
        this.field_75224_c.func_70296_d();
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return this.field_75224_c.func_70297_j_();
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer (stubs/, never packaged into the mod).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** A player's 36 main slots (0-8 the hotbar). */
public class InventoryPlayer implements IInventory {

    /** mainInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** player */
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /**
     * addItemStackToInventory: tops up stacks of the same item, damage and tag, then fills empty slots.
     * The stack's size is reduced by what went in; true when all of it went in.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0 || stack.func_77973_b() == null) return false;
        int limit = Math.min(stack.func_77976_d(), this.func_70297_j_());
        for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack existing = this.field_70462_a[i];
            if (existing != null && existing.func_77969_a(stack) && ItemStack.func_77970_a(existing, stack)
                    && stack.func_77985_e() && existing.field_77994_a < limit) {
                int amount = Math.min(limit - existing.field_77994_a, stack.field_77994_a);
                existing.field_77994_a += amount;
                stack.field_77994_a -= amount;
            }
        }
        for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (this.field_70462_a[i] == null) {
                ItemStack placed = stack.func_77946_l();
                placed.field_77994_a = Math.min(limit, stack.field_77994_a);
                stack.field_77994_a -= placed.field_77994_a;
                this.field_70462_a[i] = placed;
            }
        }
        return stack.field_77994_a <= 0;
    }

    @Override
    public int func_70302_i_() {
        // This stub reports 36. The game's inventory also has four armor slots after these and
        // reports 40.
        return this.field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < this.field_70462_a.length ? this.field_70462_a[index] : null;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = this.func_70301_a(index);
        if (stack == null) return null;
        if (stack.field_77994_a <= count) {
            this.field_70462_a[index] = null;
            return stack;
        }
        ItemStack taken = stack.func_77946_l();
        taken.field_77994_a = count;
        stack.field_77994_a -= count;
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = this.func_70301_a(index);
        if (stack != null) this.field_70462_a[index] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.field_70462_a[index] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing in this stub, unlike the game, which marks the inventory as changed.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Only the owner's identity is checked here. The game also refuses when the owner is dead
        // or the player is more than 8 blocks away (distance squared over 64).
        return player == this.field_70458_d;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }
}

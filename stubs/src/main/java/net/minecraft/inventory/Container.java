// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Container (stubs/, never packaged into the mod).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The server side of an open GUI: a list of slots plus the players listening to it (crafters).
 * detectAndSendChanges compares every slot with what was last sent and tells the crafters what changed.
 */
public abstract class Container {

    /** inventoryItemStacks: what the crafters were last told */
    public List<ItemStack> field_75153_a = new ArrayList<>();
    /** inventorySlots */
    public List<Slot> field_75151_b = new ArrayList<>();
    /** crafters */
    protected List<ICrafting> field_75149_d = new ArrayList<>();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        this.field_75153_a.add(null);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return this.field_75151_b.get(index);
    }

    /** getInventory: a copy of every slot's stack */
    public List<ItemStack> func_75138_a() {
        List<ItemStack> list = new ArrayList<>();
        for (Slot slot : this.field_75151_b) list.add(slot.func_75211_c());
        return list;
    }

    /** addCraftingToCrafters: the listener gets the full contents, then changes */
    public void func_75132_a(ICrafting crafter) {
        if (this.field_75149_d.contains(crafter)) throw new IllegalArgumentException("Listener already listening");
        this.field_75149_d.add(crafter);
        crafter.func_71110_a(this, this.func_75138_a());
        this.func_75142_b();
    }

    /** removeCraftingFromCrafters */
    public void func_82847_b(ICrafting crafter) {
        this.field_75149_d.remove(crafter);
    }

    /** detectAndSendChanges */
    public void func_75142_b() {
        for (int i = 0; i < this.field_75151_b.size(); i++) {
            ItemStack current = this.field_75151_b.get(i).func_75211_c();
            ItemStack last = this.field_75153_a.get(i);
            if (!ItemStack.func_77989_b(last, current)) {
                ItemStack copy = current == null ? null : current.func_77946_l();
                this.field_75153_a.set(i, copy);
                for (ICrafting crafter : this.field_75149_d) crafter.func_71111_a(this, i, copy);
            }
        }
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot (shift-click): nothing moves by default */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /** onContainerClosed */
    public void func_75134_a(EntityPlayer player) {
    }

    /**
     * mergeItemStack(stack, start, end, reverse): moves the stack into slots start..end-1. First tops up
     * stacks of the same item, damage and tag; then puts what is left into the first empty slot that takes it.
     * The stack's size is reduced by what moved; true if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = this.field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack existing = slot.func_75211_c();
                if (existing != null && existing.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77960_j() == existing.func_77960_j())
                        && ItemStack.func_77970_a(stack, existing)) {
                    int limit = Math.min(stack.func_77976_d(), slot.func_75219_a());
                    int room = limit - existing.field_77994_a;
                    if (room > 0) {
                        int amount = Math.min(room, stack.field_77994_a);
                        existing.field_77994_a += amount;
                        stack.field_77994_a -= amount;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        if (stack.field_77994_a > 0) {
            for (int n = 0; n < end - start; n++) {
                Slot slot = this.field_75151_b.get(reverse ? end - 1 - n : start + n);
                if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
                    int amount = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.func_75219_a()));
                    ItemStack placed = stack.func_77946_l();
                    placed.field_77994_a = amount;
                    stack.field_77994_a -= amount;
                    slot.func_75215_d(placed);
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}

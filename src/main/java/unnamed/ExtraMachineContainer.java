/*
 * Base container for machine screens that lays out the player's inventory and moves a stack
 * between machine slots and player slots. Subclasses add their machine slots first, so indices
 * below getMachineSlotCount() belong to the machine and the rest to the player. The transfer
 * method picks the opposite range, which getMergeStart and getMergeEnd may narrow, and passes it
 * to the merge method. The merge method first tops up matching stacks and then fills one empty
 * slot that accepts the item.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class ExtraMachineContainer extends Container {

    /**
     * Adds 36 player slots at 18-pixel spacing, centred across the given width and placed up from
     * the bottom edge of the given height.
     */
    protected void addPlayerInventory(@Nonnull EntityPlayer player, int width, int height) {
        final InventoryPlayer inventory = player.field_71071_by;
        // 162 is nine 18-pixel slots; in a screen 176 wide, the first column starts at x = 8.
        int startX = (width - 162) / 2 + 1;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9-35 fill three rows; for a height of 184, the rows land at y
                // = 102, 120 and 138.
                this.func_75146_a(new Slot(inventory, j + i * 9 + 9, startX + j * 18, (height - (4 - i) * 18 - 10)));
            }
        }
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0-8 form their own row at height - 24, which is 160 for a height of
            // 184, leaving a small gap below the main rows.
            this.func_75146_a(new Slot(inventory, i, startX + i * 18, (height - 24)));
        }
    }

    /**
     * Number of slots added before the player slots, which is also the index of the first player
     * slot.
     */
    public abstract int getMachineSlotCount();

    /**
     * Both hooks return the bound they are given, so by default the whole range is used; the index
     * and direction let a subclass choose a narrower target.
     */
    public int getMergeStart(int index, int firstVanillaSlot, boolean reverseDirection) {
        return firstVanillaSlot;
    }

    public int getMergeEnd(int index, int firstVanillaSlot, boolean reverseDirection) {
        return firstVanillaSlot;
    }

    @Override
    public final ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.func_75139_a(index);
        int firstVanillaSlot = this.getMachineSlotCount();

        if (slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            // The copy taken before merging is what gets returned, because the merge shrinks the
            // live stack in place.
            ItemStack stack = stackInSlot.func_77946_l();
            boolean merged;
            // A stack from a machine slot goes to the player slots, scanning backward from the
            // last one; a stack from a player slot goes to the machine slots front to back.
            if (index < firstVanillaSlot) {
                merged = this.func_75135_a(stackInSlot, getMergeStart(index, firstVanillaSlot, true),
                        getMergeEnd(index, this.field_75151_b.size(), true), true);
            } else {
                merged = this.func_75135_a(stackInSlot, getMergeStart(index, 0, false),
                        getMergeEnd(index, firstVanillaSlot, false), false);
            }
            if (!merged) {
                // When nothing could move, the method returns null and leaves the slot untouched.
                return null;
            }

            // A stack that moved completely empties its slot; a stack that moved only in part just
            // marks the slot changed.
            if (stackInSlot.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
            slot.func_82870_a(playerIn, stackInSlot);

            return stack;
        } else {
            return null;
        }
    }

    /**
     * The end bound is exclusive, and in reverse the scan runs from end - 1 down to startIndex.
     * Returns true if any items moved.
     */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int end, boolean reverse) {
        boolean merged = false;
        int currentIndex = startIndex;
        if (reverse) {
            currentIndex = end - 1;
        }
        // The top-up pass runs only for items that can stack, and it stops as soon as the moving
        // stack is used up.
        if (stack.func_77985_e()) {
            while (ItemStackHelper.isNotEmpty(stack) && (reverse ? currentIndex >= startIndex : currentIndex < end)) {
                Slot slot = this.func_75139_a(currentIndex);
                ItemStack existingStack = slot.func_75211_c();
                // An existing stack matches only with the same item, the same damage value where
                // the item has subtypes, and tag data that compares equal.
                if (ItemStackHelper.isNotEmpty(existingStack) &&
                        existingStack.func_77973_b() == stack.func_77973_b() && (
                        !stack.func_77981_g() || stack.func_77960_j() == existingStack.func_77960_j()
                ) && ItemStack.func_77970_a(stack, existingStack)) {
                    int total = existingStack.field_77994_a + stack.field_77994_a;
                    // The cap is the smaller of the slot's limit and the item's own stack limit.
                    int maxStackSize = Math.min(slot.func_75219_a(), stack.func_77976_d());

                    // With a cap of 64, moving 40 onto 20 gives 60, so everything moves; moving 50
                    // onto 20 fills the slot to 64 and leaves 6 in the moving stack.
                    if (total <= maxStackSize) {
                        stack.field_77994_a = 0;
                        existingStack.field_77994_a = total;
                        slot.func_75218_e();
                        merged = true;
                    } else if (existingStack.field_77994_a < maxStackSize) {
                        stack.field_77994_a -= maxStackSize - existingStack.field_77994_a;
                        existingStack.field_77994_a = maxStackSize;
                        slot.func_75218_e();
                        merged = true;
                    }
                }

                if (reverse) {
                    --currentIndex;
                } else {
                    ++currentIndex;
                }
            }
        }

        // Any leftover goes into the first empty slot, in scan order, that accepts the item; only
        // one empty slot is filled before the loop breaks.
        if (ItemStackHelper.isNotEmpty(stack)) {
            if (reverse) {
                currentIndex = end - 1;
            } else {
                currentIndex = startIndex;
            }

            while (reverse ? currentIndex >= startIndex : currentIndex < end) {
                Slot slot = this.func_75139_a(currentIndex);
                if (ItemStackHelper.isEmpty(slot.func_75211_c())) {
                    if (slot.func_75214_a(stack)) {
                        // An empty slot takes no more than its own limit: for 80 items and a slot
                        // limited to 64, 64 are split off into the slot.
                        if (stack.field_77994_a > slot.func_75219_a()) {
                            slot.func_75215_d(ItemStackHelper.splitStack(stack, slot.func_75219_a()));
                        } else {
                            slot.func_75215_d(ItemStackHelper.splitStack(stack, stack.field_77994_a));
                        }

                        slot.func_75218_e();
                        merged = true;
                        break;
                    }
                }

                if (reverse) {
                    --currentIndex;
                } else {
                    ++currentIndex;
                }
            }
        }

        return merged;
    }

}

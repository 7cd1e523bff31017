// Stand-in for NEI's codechicken.nei.recipe.ContainerRecipe, the recipe screen's slots (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** One slot per stack of the recipes on screen, at the stack's place (relative to the screen's corner). */
public class ContainerRecipe extends Container {

    /** The slot showing {@code stack} of the recipe drawn at (recipex, recipey); null if there is none. */
    public Slot getSlotWithStack(PositionedStack stack, int recipex, int recipey) {
        for (Slot slot : field_75151_b) {
            if (slot.field_75223_e == stack.relx + recipex && slot.field_75221_f == stack.rely + recipey) {
                return slot;
            }
        }
        return null;
    }

    /** Adds a slot showing {@code stack} of the recipe drawn at (recipex, recipey). */
    public Slot addSlot(PositionedStack stack, int recipex, int recipey) {
        return func_75146_a(new SlotRecipe(field_75151_b.size(), stack, recipex, recipey));
    }

    public void clearSlots() {
        field_75151_b.clear();
        field_75153_a.clear();
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /** A slot that shows the stack a PositionedStack draws now; nothing can be put in. */
    public static class SlotRecipe extends Slot {
        public final PositionedStack stack;

        public SlotRecipe(int index, PositionedStack stack, int recipex, int recipey) {
            super(null, index, stack.relx + recipex, stack.rely + recipey);
            this.stack = stack;
        }

        @Override
        public ItemStack func_75211_c() {
            return stack.item;
        }

        @Override
        public void func_75215_d(ItemStack stack) {
        }

        @Override
        public void func_75218_e() {
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            return false;
        }
    }
}

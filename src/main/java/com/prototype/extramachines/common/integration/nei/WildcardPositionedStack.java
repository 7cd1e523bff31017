/*
 * Builds the display list for an NEI positioned stack, expanding any stack with the wildcard
 * damage value into every variant NEI lists for that item. A static block opens the superclass's
 * private permutated flag through method handles. generatePermutations reads that flag to skip
 * repeat work and sets it once the list is built.
 */
package com.prototype.extramachines.common.integration.nei;

import codechicken.nei.ItemList;
import codechicken.nei.PositionedStack;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import unnamed.ItemStackUtils;

/**
 * WildcardPositionedStack extends the NEI PositionedStack and handles wildcard items.
 */
public class WildcardPositionedStack extends PositionedStack {

    /**
     * Both handles are created once in the static block; if the field cannot be found or opened,
     * class loading fails with a RuntimeException.
     */
    private static final MethodHandle permutatedGetter;
    private static final MethodHandle permutatedSetter;

    static {
        try {
            Field field = PositionedStack.class.getDeclaredField("permutated");
            field.setAccessible(true);
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            permutatedGetter = lookup.unreflectGetter(field);
            permutatedSetter = lookup.unreflectSetter(field);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public WildcardPositionedStack(Object object, int x, int y, boolean rotate) {
        super(object, x, y, rotate);
    }

    public WildcardPositionedStack(Object object, int x, int y) {
        super(object, x, y);
    }

    /**
     * Override generatePermutations to handle wildcard items (damage 32767).
     */
    @Override
    public void generatePermutations() {
        try {
            // Once the flag is set, later calls return at once and the items array is not rebuilt.
            if ((boolean) permutatedGetter.invoke(this)) {
                return;
            }

            List<ItemStack> items = new ArrayList<>(this.items.length);

            for (ItemStack stack : this.items) {
                // Null stacks and stacks with no item are dropped rather than copied.
                if (stack == null || stack.func_77973_b() == null) continue;

                if (stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
                    // Each listed variant is copied with the wildcard stack's size. If NEI lists
                    // none, a single copy with damage 0 and the original tag is kept instead.
                    List<ItemStack> cItems = ItemList.itemMap.get(stack.func_77973_b());
                    if (!cItems.isEmpty()) {
                        for (ItemStack s : cItems) {
                            items.add(ItemStackUtils.copyWithSize(s, stack.field_77994_a));
                        }
                    } else {
                        ItemStack copy = new ItemStack(stack.func_77973_b(), stack.field_77994_a);
                        copy.func_77982_d(stack.func_77978_p());
                        items.add(copy);
                    }
                } else {
                    items.add(stack.func_77946_l());
                }
            }

            // The expanded list replaces the original items array.
            this.items = items.toArray(new ItemStack[0]);

            // If every entry was skipped, a single block stack is put in so the array is never
            // empty when a permutation is chosen.
            if (this.items.length == 0) {
                this.items = new ItemStack[]{new ItemStack(Blocks.field_150480_ab)}; // placeholder when nothing resolved
            }

            // The flag is set before selecting permutation 0, so rendering starts with the first
            // expanded variant.
            permutatedSetter.invoke(this, true);
            this.setPermutationToRender(0);

        } catch (Throwable e) {
            throw new RuntimeException(e);
        }

    }

}

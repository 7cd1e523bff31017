// Stand-in for NEI's codechicken.nei.PositionedStack (stubs/, never packaged into the mod).
package codechicken.nei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Stacks shown in one place of a recipe: every stack that fits ({@link #items}) and the one drawn now
 * ({@link #item}), at (relx, rely) in the recipe.
 */
public class PositionedStack {
    public int relx;
    public int rely;
    public ItemStack[] items;
    public ItemStack item;

    private boolean permutated = false;

    /**
     * @param object an ItemStack, an array or collection of ItemStacks, or an ore name
     * @param genPerms whether to expand wildcard-damage stacks now (see {@link #generatePermutations()})
     */
    public PositionedStack(Object object, int x, int y, boolean genPerms) {
        this.relx = x;
        this.rely = y;
        this.items = toStacks(object);
        if (genPerms) {
            generatePermutations();
        } else {
            setPermutationToRender(0);
        }
    }

    public PositionedStack(Object object, int x, int y) {
        this(object, x, y, true);
    }

    private static ItemStack[] toStacks(Object object) {
        List<ItemStack> stacks = new ArrayList<>();
        if (object instanceof ItemStack) {
            stacks.add((ItemStack) object);
        } else if (object instanceof ItemStack[]) {
            for (ItemStack stack : (ItemStack[]) object) {
                stacks.add(stack);
            }
        } else if (object instanceof Collection) {
            for (Object element : (Collection<?>) object) {
                if (element instanceof ItemStack) {
                    stacks.add((ItemStack) element);
                }
            }
        } else if (object instanceof String) {
            stacks.addAll(OreDictionary.getOres((String) object));
        } else {
            throw new IllegalArgumentException("not an item stack, stacks or ore name: " + object);
        }
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (stack != null) {
                copies.add(stack.func_77946_l());
            }
        }
        return copies.toArray(new ItemStack[0]);
    }

    /**
     * Replaces each wildcard-damage stack by the variants of its item that {@link ItemList#itemMap} lists (damage 0
     * if it lists none). Done once.
     */
    public void generatePermutations() {
        if (permutated) {
            return;
        }
        List<ItemStack> expanded = new ArrayList<>();
        for (ItemStack stack : items) {
            if (stack == null || stack.func_77973_b() == null) {
                continue;
            }
            if (stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
                List<ItemStack> variants = ItemList.itemMap.get(stack.func_77973_b());
                if (variants.isEmpty()) {
                    ItemStack copy = stack.func_77946_l();
                    copy.func_77964_b(0);
                    expanded.add(copy);
                }
                for (ItemStack variant : variants) {
                    ItemStack copy = variant.func_77946_l();
                    copy.field_77994_a = stack.field_77994_a;
                    expanded.add(copy);
                }
            } else {
                expanded.add(stack.func_77946_l());
            }
        }
        items = expanded.toArray(new ItemStack[0]);
        permutated = true;
        setPermutationToRender(0);
    }

    /** Draws {@code items[index]} from now on (damage 0 in place of a wildcard); nothing if there are no items. */
    public void setPermutationToRender(int index) {
        if (items.length == 0) {
            item = null;
            return;
        }
        item = items[index].func_77946_l();
        if (item.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
            item.func_77964_b(0);
        }
    }
}

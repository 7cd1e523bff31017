// Stand-in for NEI's codechicken.nei.ItemList (stubs/, never packaged into the mod).
package codechicken.nei;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The items NEI lists, and by item the variants of it (what a wildcard-damage stack stands for). The host fills it. */
public final class ItemList {
    public static final List<ItemStack> items = new ArrayList<>();
    public static final ListMultimap<Item, ItemStack> itemMap = ArrayListMultimap.create();

    private ItemList() {
    }

    /** Host side: lists a stack (a variant of its item). */
    public static void add(ItemStack stack) {
        items.add(stack);
        itemMap.put(stack.func_77973_b(), stack);
    }

    /** Host side. */
    public static void clear() {
        items.clear();
        itemMap.clear();
    }
}

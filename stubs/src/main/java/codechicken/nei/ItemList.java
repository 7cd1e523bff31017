// Stand-in for NEI's codechicken.nei.ItemList (stubs/, never packaged into the mod).
package codechicken.nei;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** By item, the variants of it NEI lists (what a wildcard-damage stack stands for). */
public final class ItemList {
    public static final ListMultimap<Item, ItemStack> itemMap = ArrayListMultimap.create();
}

// Stand-in for Forge 1.7.10's net.minecraftforge.oredict.OreDictionary (stubs/, never packaged into the mod).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Ore names, each with an id (in order of first use) and the stacks registered under it. A stack whose
 * damage is WILDCARD_VALUE stands for every damage of its item.
 */
public class OreDictionary {

    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final Map<String, Integer> NAME_TO_ID = new LinkedHashMap<>();
    private static final List<ArrayList<ItemStack>> ID_TO_STACKS = new ArrayList<>();

    /** The id of the ore name, creating it when new. */
    public static int getOreID(String name) {
        Integer id = NAME_TO_ID.get(name);
        if (id == null) {
            id = NAME_TO_ID.size();
            NAME_TO_ID.put(name, id);
            ID_TO_STACKS.add(new ArrayList<ItemStack>());
        }
        return id;
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore == null || ore.func_77973_b() == null) return;
        ItemStack copy = ore.func_77946_l();
        ID_TO_STACKS.get(getOreID(name)).add(copy);
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    /** The stacks registered under the name (the live list; empty for an unknown name, which gets an id). */
    public static ArrayList<ItemStack> getOres(String name) {
        return ID_TO_STACKS.get(getOreID(name));
    }
}

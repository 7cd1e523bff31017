// Stand-in for Forge 1.7.10's net.minecraftforge.oredict.OreDictionary (stubs/, never packaged into the mod).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Ore names, each with an id (in order of first use) and the stacks registered under it. A stack whose
 * damage is WILDCARD_VALUE stands for every damage of its item.
 */
public class OreDictionary {

    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final List<String> ID_TO_NAME = new ArrayList<>();
    private static final Map<String, Integer> NAME_TO_ID = new LinkedHashMap<>();
    private static final List<ArrayList<ItemStack>> ID_TO_STACKS = new ArrayList<>();

    /** The id of the ore name, creating it when new. */
    public static int getOreID(String name) {
        Integer id = NAME_TO_ID.get(name);
        if (id == null) {
            id = ID_TO_NAME.size();
            ID_TO_NAME.add(name);
            NAME_TO_ID.put(name, id);
            ID_TO_STACKS.add(new ArrayList<ItemStack>());
        }
        return id;
    }

    /** The name of the id, "Unknown" when there is none. */
    public static String getOreName(int id) {
        return id >= 0 && id < ID_TO_NAME.size() ? ID_TO_NAME.get(id) : "Unknown";
    }

    public static String[] getOreNames() {
        return ID_TO_NAME.toArray(new String[0]);
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore == null || ore.func_77973_b() == null) return;
        ItemStack copy = ore.func_77946_l();
        ID_TO_STACKS.get(getOreID(name)).add(copy);
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    /** The stacks registered under the name (the live list; empty for an unknown name, which gets an id). */
    public static ArrayList<ItemStack> getOres(String name) {
        return ID_TO_STACKS.get(getOreID(name));
    }

    public static ArrayList<ItemStack> getOres(Integer id) {
        return id >= 0 && id < ID_TO_STACKS.size() ? ID_TO_STACKS.get(id) : new ArrayList<ItemStack>();
    }

    /** The ids of every ore name the stack was registered under (wildcards match any damage). */
    public static int[] getOreIDs(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) return new int[0];
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id < ID_TO_STACKS.size(); id++) {
            for (ItemStack ore : ID_TO_STACKS.get(id)) {
                if (itemMatches(ore, stack, false)) {
                    ids.add(id);
                    break;
                }
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }

    /**
     * Whether input matches target: the same item and the same damage, where a target damage of
     * WILDCARD_VALUE matches any damage unless strict.
     */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input == null && target != null || input != null && target == null) return false;
        if (input == null) return true;
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }
}

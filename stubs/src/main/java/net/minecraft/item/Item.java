// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item (stubs/, never packaged into the mod).
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

/**
 * An item type. Items live in a simple static registry keyed by registry name ("modid:name"), which
 * ItemStack's NBT form uses; ItemBlocks are also indexed by their block (getItemFromBlock).
 */
public class Item {

    private static final Map<String, Item> BY_NAME = new LinkedHashMap<>();
    private static final Map<Item, String> NAMES = new LinkedHashMap<>();
    private static final Map<Block, Item> BY_BLOCK = new LinkedHashMap<>();

    static {
        // Loading the vanilla holders registers their blocks and items, so lookups by name find them.
        Object touch = Blocks.field_150350_a;
        touch = Items.field_151131_as;
    }

    /** Host helper: registers an item under a registry name (an ItemBlock is also indexed by its block). */
    public static <T extends Item> T register(String name, T item) {
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("Item name already registered: " + name);
        BY_NAME.put(name, item);
        NAMES.put(item, name);
        if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a != null) {
            BY_BLOCK.put(((ItemBlock) item).field_150939_a, item);
        }
        return item;
    }

    /** Host helper: the item registered under the name, or null. */
    public static Item getByName(String name) {
        return BY_NAME.get(name);
    }

    /** Host helper: the registry name of the item, or null when not registered. */
    public static String getNameOf(Item item) {
        return NAMES.get(item);
    }

    /** getItemFromBlock: the ItemBlock registered for the block, or null. */
    public static Item func_150898_a(Block block) {
        return BY_BLOCK.get(block);
    }

    /** maxStackSize */
    protected int field_77777_bU = 64;
    /** hasSubtypes */
    protected boolean field_77787_bX;
    private String unlocalizedName;

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    /** getItemStackLimit() */
    public int func_77639_j() {
        return this.field_77777_bU;
    }

    /** Forge: getItemStackLimit(stack) */
    public int getItemStackLimit(ItemStack stack) {
        return this.func_77639_j();
    }

    /** getHasSubtypes */
    public boolean func_77614_k() {
        return this.field_77787_bX;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName() */
    public String func_77658_a() {
        return "item." + this.unlocalizedName;
    }

    /** getUnlocalizedName(stack) */
    public String func_77667_c(ItemStack stack) {
        return this.func_77658_a();
    }

    /** getItemStackDisplayName(stack): the translation of "<unlocalized>.name" */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_135052_a(this.func_77667_c(stack) + ".name").trim();
    }

    /** addInformation: adds tooltip lines (nothing by default) */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    @Override
    public String toString() {
        String name = NAMES.get(this);
        return name != null ? name : super.toString();
    }
}

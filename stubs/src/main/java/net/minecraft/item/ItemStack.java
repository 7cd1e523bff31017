// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack (stubs/, never packaged into the mod).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/** An amount of one item with a damage / metadata value and an optional NBT tag. */
public final class ItemStack {

    /** stackSize */
    public int field_77994_a;
    /** animationsToGo */
    public int field_77992_b;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;

    private Item item;
    private int itemDamage;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = Math.max(damage, 0);
    }

    /** getItem */
    public Item func_77973_b() {
        return this.item;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return this.itemDamage;
    }

    /** setItemDamage */
    public void func_77964_b(int damage) {
        this.itemDamage = Math.max(damage, 0);
    }

    /** getMaxStackSize: from the item */
    public int func_77976_d() {
        return this.item == null ? 64 : this.item.getItemStackLimit(this);
    }

    /** isStackable */
    public boolean func_77985_e() {
        return this.func_77976_d() > 1;
    }

    /** getHasSubtypes */
    public boolean func_77981_g() {
        return this.item != null && this.item.func_77614_k();
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return this.field_77990_d != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** copy: same item, size, damage and a copy of the tag */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(this.item, this.field_77994_a, this.itemDamage);
        copy.field_77992_b = this.field_77992_b;
        if (this.field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** isItemEqual: same item and damage */
    public boolean func_77969_a(ItemStack other) {
        return other != null && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    /** areItemStackTagsEqual: both null, or both tags null / equal */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: item, damage, size and tag */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /** writeToNBT: id (registry name), Count, Damage, tag */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        String name = Item.getNameOf(this.item);
        tag.func_74778_a("id", name == null ? "" : name);
        tag.func_74768_a("Count", this.field_77994_a);
        tag.func_74768_a("Damage", this.itemDamage);
        if (this.field_77990_d != null) {
            tag.func_74782_a("tag", this.field_77990_d.func_74737_b());
        }
        return tag;
    }

    /** loadItemStackFromNBT: null when the item name is unknown */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.getByName(tag.func_74779_i("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
        if (tag.func_150297_b("tag", 10)) {
            stack.field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        }
        return stack;
    }

    /** getDisplayName: the item's name for this stack */
    public String func_82833_r() {
        return this.item == null ? "(no item)" : this.item.func_77653_i(this);
    }

    @Override
    public String toString() {
        return this.field_77994_a + "x" + this.item + "@" + this.itemDamage;
    }
}

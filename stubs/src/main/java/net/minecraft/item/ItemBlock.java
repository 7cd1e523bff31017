// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBlock (stubs/, never packaged into the mod).
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item form of a block. */
public class ItemBlock extends Item {

    /** the block */
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.field_150939_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return this.field_150939_a.func_149739_a();
    }
}

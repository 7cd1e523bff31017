// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBlock (stubs/, never packaged into the mod).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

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

    /**
     * Forge: placeBlockAt. Sets the block with the given metadata, then lets the block take its placement
     * (onBlockPlacedBy). Returns false when the world refused the block.
     */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ, int metadata) {
        if (!world.func_147465_d(x, y, z, this.field_150939_a, metadata, 3)) {
            return false;
        }
        if (world.func_147439_a(x, y, z) == this.field_150939_a) {
            this.field_150939_a.func_149689_a(world, x, y, z, player, stack);
        }
        return true;
    }
}

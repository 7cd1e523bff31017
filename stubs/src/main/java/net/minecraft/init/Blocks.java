// Stand-in for Minecraft 1.7.10's net.minecraft.init.Blocks (stubs/, never packaged into the mod).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/** The vanilla blocks the mod and the stand-ins name. Each but air also gets an ItemBlock. */
public class Blocks {

    /** air (what World.getBlock answers for an empty position) */
    public static final Block field_150350_a = Block.register("minecraft:air", new VanillaBlock(Material.field_151579_a, "air"));
    /** water */
    public static final Block field_150355_j = vanilla("water", Material.field_151586_h);
    /** lava */
    public static final Block field_150353_l = vanilla("lava", Material.field_151587_i);
    /** fire */
    public static final Block field_150480_ab = vanilla("fire", Material.field_151581_o);

    private static Block vanilla(String name, Material material) {
        // Creates and registers each block; Minecraft's Blocks only looks them up.
        Block block = Block.register("minecraft:" + name, new VanillaBlock(material, name));
        Item.register("minecraft:" + name, new ItemBlock(block));
        return block;
    }

    private static final class VanillaBlock extends Block {
        VanillaBlock(Material material, String name) {
            super(material);
            this.func_149663_c(name);
            this.func_149658_d(name);
        }
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.block.material.Material (stubs/, never packaged into the mod).
package net.minecraft.block.material;

/** What a block is made of. */
public class Material {

    /** air */
    public static final Material field_151579_a = new Material();
    /** iron */
    public static final Material field_151573_f = new Material();
    /** water */
    public static final Material field_151586_h = new Material();
    /** lava */
    public static final Material field_151587_i = new Material();
    /** fire */
    public static final Material field_151581_o = new Material();
}

// Stand-in for Minecraft 1.7.10's net.minecraft.block.material.Material (stubs/, never packaged into the mod).
package net.minecraft.block.material;

/** What a block is made of; only a name here. */
public class Material {

    /** air */
    public static final Material field_151579_a = new Material("air");
    /** rock */
    public static final Material field_151576_e = new Material("rock");
    /** iron */
    public static final Material field_151573_f = new Material("iron");
    /** water */
    public static final Material field_151586_h = new Material("water");
    /** lava */
    public static final Material field_151587_i = new Material("lava");
    /** fire */
    public static final Material field_151581_o = new Material("fire");

    private final String name;

    public Material(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

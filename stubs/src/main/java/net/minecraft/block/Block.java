// Stand-in for Minecraft 1.7.10's net.minecraft.block.Block (stubs/, never packaged into the mod).
package net.minecraft.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/** A block type. Blocks live in a simple static registry keyed by registry name ("modid:name"). */
public class Block {

    private static final Map<String, Block> BY_NAME = new LinkedHashMap<>();

    static {
        // Loading the vanilla holder registers its blocks, so lookups by name find them.
        Object touch = Blocks.field_150350_a;
    }

    /** Host helper: registers a block under a registry name. */
    public static <T extends Block> T register(String name, T block) {
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("Block name already registered: " + name);
        BY_NAME.put(name, block);
        return block;
    }

    /** getBlockFromName: the block registered under the name, or null. */
    public static Block func_149684_b(String name) {
        return BY_NAME.get(name);
    }

    /** Host helper: every registered block by name, in registration order. */
    public static Map<String, Block> getRegistered() {
        return Collections.unmodifiableMap(BY_NAME);
    }

    /** blockIcon */
    protected IIcon field_149761_L;
    /** textureName */
    protected String field_149768_d;
    private String unlocalizedName = "";

    protected Block(Material material) {
    }

    /** setBlockName */
    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName: "tile.<name>" */
    public String func_149739_a() {
        return "tile." + this.unlocalizedName;
    }

    /** setBlockTextureName */
    public Block func_149658_d(String textureName) {
        this.field_149768_d = textureName;
        return this;
    }

    /** getTextureName */
    protected String func_149641_N() {
        return this.field_149768_d == null ? "MISSING_ICON_BLOCK_" + this.unlocalizedName : this.field_149768_d;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        return this;
    }

    /** getRenderType: 0 = a standard cube; mods return their ISimpleBlockRenderingHandler's id */
    public int func_149645_b() {
        return 0;
    }

    /** registerBlockIcons: registers the texture name */
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a(this.func_149641_N());
    }

    /** getIcon(side, meta) */
    public IIcon func_149691_a(int side, int meta) {
        return this.field_149761_L;
    }

    /** onBlockActivated: false = nothing happened */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onBlockPlacedBy */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockAdded */
    public void func_149726_b(World world, int x, int y, int z) {
    }

    /** breakBlock: called before the block (and its tile entity) is removed or replaced */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    /** Forge: hasTileEntity(meta) */
    public boolean hasTileEntity(int metadata) {
        return this instanceof ITileEntityProvider;
    }

    /** Forge: createTileEntity(world, meta) */
    public TileEntity createTileEntity(World world, int metadata) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, metadata) : null;
    }
}

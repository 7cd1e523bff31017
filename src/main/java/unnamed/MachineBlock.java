/*
 * A machine block bound to one MachineRecipeData: each tile it creates gets that definition,
 * placing and right-clicking are handed to the mod's proxy, and removal drops a machine tile's
 * contents before the usual removal runs. On the client, six textures from the definition are
 * registered and picked per side through FACES, by the block's metadata.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * The block of one machine definition.
 */
public class MachineBlock extends BlockContainer {

    // [facing][side] -> index into top, bottom, front, back, left, right
    private static final int[][] FACES = {
            {2, 3, 0, 1, 4, 5}, {3, 2, 0, 1, 4, 5},
            {1, 0, 2, 3, 5, 4}, {1, 0, 3, 2, 4, 5},
            {1, 0, 4, 5, 2, 3}, {1, 0, 5, 4, 3, 2}
    };

    /**
     * The definition is fixed at construction, so one block stands for exactly one machine type.
     */
    @Getter
    private final MachineRecipeData definition;

    /**
     * Filled in icon registration in the order top, bottom, front, back, left, right, which are
     * the indices FACES uses.
     */
    private final IIcon[] icons = new IIcon[6];

    public MachineBlock(@Nonnull MachineRecipeData definition, @Nonnull ResourceLocation location) {
        super(Material.field_151573_f);
        this.definition = definition;
        func_149663_c(location.func_110623_a());
        func_149711_c(3.5F);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // The tile gets the definition as it is created, so it knows its machine type from the
        // start.
        MachineTileEntity tile = new MachineTileEntity();
        tile.setMachineType(definition);
        return tile;
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return ExtraMachines.getProxy().onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) {
        ExtraMachines.getProxy().onBlockPlacedBy(world, x, y, z, player, stack);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        TileEntity tile = world.func_147438_o(x, y, z);
        // Only a MachineTileEntity drops its contents, and it does so before the parent removal,
        // while the tile can still be found at its position.
        if (tile instanceof MachineTileEntity) {
            InventoryUtils.dropContents(tile);
        }
        super.func_149749_a(world, x, y, z, block, metadata);
    }

    @Override
    public int func_149645_b() {
        return AbstractGuiMod.renderId;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        String[] textures = {definition.getTextureTop(), definition.getTextureBottom(), definition.getTextureFront(), definition.getTextureBack(), definition.getTextureLeft(), definition.getTextureRight()};
        for (int i = 0; i < textures.length; i++) {
            icons[i] = register.func_94245_a(ModConstants.MOD_ID + ":" + textures[i]);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata) {
        // Metadata and side both wrap at 6: metadata 2 with side 3 gives FACES[2][3] = 3, the back
        // texture, and metadata 8 reads the same row as 2.
        return icons[FACES[metadata % 6][side % 6]];
    }
}

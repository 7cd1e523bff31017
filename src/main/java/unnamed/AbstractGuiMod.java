package unnamed;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.SplittableRandom;

import javax.annotation.Nonnull;

import minetweaker.MineTweakerImplementationAPI;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

public abstract class AbstractGuiMod implements IGuiHandler {

    public static final SplittableRandom random = new SplittableRandom();

    public static int counter = 0;

    public void preInit(FMLPreInitializationEvent event) {
        ComponentTypes.register();
        NetworkRegistry.INSTANCE.registerGuiHandler(ExtraMachines.instance, this);

        MachineRegistry.load(event.getModConfigurationDirectory().toPath());
        MachineRegistry.registerMachines();

        MineTweakerImplementationAPI.onReloadEvent(reloadEvent -> this.reloadAll());
    }

    public void reloadAll() {
        MachineRegistry.getAll().forEach(abstractEntry ->
                abstractEntry.getMachineInfo().clear());
    }

    public void registerEntry(@Nonnull MachineTileEntity entry) {
    }

    public void registerEntry(@Nonnull MachineTileEntity entry, boolean silent) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return true;
        } else if (player instanceof FakePlayer) {
            return true;
        }
        if (!world.field_72995_K) {
            player.openGui(ExtraMachines.instance, 0, world, x, y, z);
        }
        return true;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) {
        int facing;
        if (player.field_70125_A > 50) {
            facing = 1;
        } else if (player.field_70125_A < -50) {
            facing = 0;
        } else {
            facing = new int[]{2, 5, 3, 4}[MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3];
        }
        world.func_72921_c(x, y, z, facing, 2);
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof GuiProvidingInventory && !te.func_145837_r()) {
            return ((GuiProvidingInventory) te).createServerContainer(player);
        }
        return null;
    }
}

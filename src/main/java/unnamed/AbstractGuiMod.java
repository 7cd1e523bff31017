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
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

public abstract class AbstractGuiMod implements IGuiHandler {

    public static final SplittableRandom random = new SplittableRandom();

    public static int counter = 0;

    public void preInit(FMLPreInitializationEvent event) {
        pRototypEExTRAMAcHinEs.ProToTyPeEXTrAMAChiNEs();
        NetworkRegistry.INSTANCE.registerGuiHandler(pROTOTYpEExTRAmAcHINeS.ProToTyPeEXTrAMAChiNEs, this);

        pRotOTypeeXTRAMAcHIneS.ProToTyPeEXTrAMAChiNEs(event.getModConfigurationDirectory().toPath());
        PROtoTYPEEXtRamAcHIneS.ProToTyPeEXTrAMAChiNEs();

        MineTweakerImplementationAPI.onReloadEvent(reloadEvent -> this.reloadAll());
    }

    public void reloadAll() {
        pRotOTypeeXTRAMAcHIneS.ProToTyPeEXTrAMAChiNEs().forEach(abstractEntry ->
                abstractEntry.prOTotYpEExtrAmaCHiNeS().ProToTyPeEXTrAMAChiNEs());
    }

    public void registerEntry(@Nonnull pRotOTYPeExtRAmacHiNEs entry) {
    }

    public void registerEntry(@Nonnull pRotOTYPeExtRAmacHiNEs entry, boolean silent) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return true;
        } else if (player instanceof FakePlayer) {
            return true;
        }
        return true;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) {
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }
}

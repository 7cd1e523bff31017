package unnamed;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import gnu.trove.map.TIntFloatMap;
import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.TObjectIntMap;

import java.util.Map;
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
import net.minecraftforge.fluids.FluidStack;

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
                abstractEntry.getRecipes().clear());
    }

    public void registerEntry(@Nonnull MachineTileEntity entry) {
        if (entry.isNeedsRefresh()) {
            registerEntry(entry, false);
        }
        MachineProcessor recipe = entry.getProcessor();
        if (recipe == null) {
            return;
        }
        if (entry.getProcessTime() < recipe.getProcessTime()) {
            if (entry.getMachineType().getEnergy().getMode() != EnergyMode.NONE) {
                if (entry.getEnergyHandler().getEnergyStored() < recipe.getEnergyCost()) {
                    return;
                }
                entry.getEnergyHandler().extractEnergy(recipe.getEnergyCost(), false);
            }
            entry.setProcessTime(entry.getProcessTime() + 1);
        }
        if (entry.getProcessTime() >= recipe.getProcessTime() && finishRecipe(entry, recipe)) {
            entry.setProcessTime(0);
            entry.requestRefresh();
        }
    }

    public void registerEntry(@Nonnull MachineTileEntity entry, boolean silent) {
        entry.setNeedsRefresh(false);
        entry.refreshSlotMaps();
        MachineProcessor found = null;
        for (MachineProcessor recipe : entry.getMachineType().getRecipes()) {
            if (recipe.hasIngredients(entry.getInputSlotMap(), entry.getCatalystSlotMap(), entry.getFluidSlotMap())) {
                found = recipe;
                break;
            }
        }
        if (found != entry.getProcessor() && !silent) {
            entry.setProcessTime(0);
        }
        entry.setProcessor(found);
        entry.setEnergyBuffer(found != null ? found.getProcessTime() : 0);
    }

    /** Takes the inputs and puts the outputs of a finished recipe, if all the outputs fit. */
    private boolean finishRecipe(@Nonnull MachineTileEntity entry, @Nonnull MachineProcessor recipe) {
        TIntObjectMap<ItemStack> outputs = recipe.getOutputStacks();
        TIntObjectMap<FluidStack> fluidOutputs = recipe.getOutputFluidStacks();
        FluidTankBase[] inputTanks = entry.getInputFluidHandler().getParts();
        FluidTankBase[] outputTanks = entry.getOutputFluidHandler().getParts();
        ItemStack randomOutput = recipe.getResultItem();
        if (!outputs.forEachEntry((slot, stack) -> entry.getOutputHandler().insertItem(slot, stack.func_77946_l(), true) == null)
                || !fluidOutputs.forEachEntry((tank, stack) -> outputTanks[tank].fillInternal(stack, false) == stack.amount)
                || randomOutput != null && !entry.getOutputHandler().insert(randomOutput.func_77946_l(), true)) {
            return false;
        }
        MachineRecipeData machine = entry.getMachineType();
        TObjectIntMap<AbstractMachineSlot> amounts = recipe.getRequiredAmounts();
        Map<MachineSlotItem, ItemStack> inputLeftovers = recipe.getInputRemainders(entry.getInputSlotMap());
        Map<MachineSlotItem, ItemStack> catalystLeftovers = recipe.getCatalystRemainders(entry.getCatalystSlotMap());
        for (int slot = 0; slot < recipe.getItemIngredients().size(); slot++) {
            if (isChosen(recipe.getInputChances(), slot)) {
                entry.getInputHandler().extractItem(slot, amounts.get(machine.getInputSlot(slot)), false);
            }
        }
        for (int slot = 0; slot < recipe.getCatalystIngredients().size(); slot++) {
            if (isChosen(recipe.getCatalystChances(), slot)) {
                entry.getCatalystHandler().extractItem(slot, amounts.get(machine.getCatalystSlot(slot)), false);
            }
        }
        inputLeftovers.forEach((slot, stack) -> entry.getInputHandler().insertItem(machine.getInputSlots().indexOf(slot), stack.func_77946_l(), false));
        catalystLeftovers.forEach((slot, stack) -> entry.getCatalystHandler().insertItem(machine.getCatalystSlots().indexOf(slot), stack.func_77946_l(), false));
        for (int tank = 0; tank < recipe.getFluidInputs().size(); tank++) {
            inputTanks[tank].drainAmount(amounts.get(machine.getFluidInputTank(tank)), true);
        }
        for (int slot : outputs.keys()) {
            if (isChosen(recipe.getOutputChances(), slot)) {
                entry.getOutputHandler().insertItem(slot, outputs.get(slot), false);
            }
        }
        for (int tank : fluidOutputs.keys()) {
            outputTanks[tank].fillInternal(fluidOutputs.get(tank), true);
        }
        if (randomOutput != null) {
            entry.getOutputHandler().insert(randomOutput, false);
        }
        return true;
    }

    /** A slot without a chance is always chosen, one with a chance with that chance. */
    private static boolean isChosen(@Nonnull TIntFloatMap chances, int slot) {
        return !chances.containsKey(slot) || random.nextDouble() < chances.get(slot);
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

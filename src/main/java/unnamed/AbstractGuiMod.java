/*
 * Drives machine tiles through their recipes and also acts as the GUI handler. preInit registers
 * component types, this handler and the machines loaded from the config directory, and makes every
 * MineTweaker reload clear each machine's recipe list. updateMachine re-runs findRecipe when a
 * tile is flagged and advances progress, paying energy for each step. At full progress it calls
 * finishRecipe, which checks that all outputs fit before it consumes inputs and stores results.
 * Chance rolls share one static SplittableRandom.
 */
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

    public static int renderId = 0;

    public void preInit(FMLPreInitializationEvent event) {
        ComponentTypes.register();
        NetworkRegistry.INSTANCE.registerGuiHandler(ExtraMachines.instance, this);

        MachineRegistry.load(event.getModConfigurationDirectory().toPath());
        MachineRegistry.registerMachines();

        MineTweakerImplementationAPI.onReloadEvent(reloadEvent -> this.reloadAll());
    }

    public void reloadAll() {
        MachineRegistry.getAll().forEach(machine ->
                machine.getRecipes().clear());
    }

    public void updateMachine(@Nonnull MachineTileEntity tile) {
        // findRecipe clears the flag and rebuilds the slot maps before it matches, so the recipe
        // used below reflects the current slots.
        if (tile.isNeedsRefresh()) {
            findRecipe(tile, false);
        }
        MachineProcessor recipe = tile.getProcessor();
        if (recipe == null) {
            return;
        }
        // Progress grows only while below the recipe time, so a finished recipe that is waiting
        // for output space costs no energy. When energy is enabled, each step needs the full cost
        // stored. For example, a cost of 20 with 15 stored ends the tick with nothing extracted
        // and no progress.
        if (tile.getProcessTime() < recipe.getProcessTime()) {
            if (tile.getMachineType().getEnergy().getMode() != EnergyMode.NONE) {
                if (tile.getEnergyHandler().getEnergyStored() < recipe.getEnergyCost()) {
                    return;
                }
                tile.getEnergyHandler().extractEnergy(recipe.getEnergyCost(), false);
            }
            tile.setProcessTime(tile.getProcessTime() + 1);
        }
        // If the outputs do not fit, progress stays at the recipe time and the finish is retried
        // each tick. On success, the refresh request makes the next tick search again against the
        // changed inputs.
        if (tile.getProcessTime() >= recipe.getProcessTime() && finishRecipe(tile, recipe)) {
            tile.setProcessTime(0);
            tile.requestRefresh();
        }
    }

    /**
     * The first recipe in list order whose ingredients are all present wins. Progress resets only
     * when the chosen recipe changes and silent is false. With no match, the processor becomes
     * null and the recipe time 0.
     */
    public void findRecipe(@Nonnull MachineTileEntity tile, boolean silent) {
        tile.setNeedsRefresh(false);
        tile.refreshSlotMaps();
        MachineProcessor found = null;
        for (MachineProcessor recipe : tile.getMachineType().getRecipes()) {
            if (recipe.hasIngredients(tile.getInputSlotMap(), tile.getCatalystSlotMap(), tile.getFluidSlotMap())) {
                found = recipe;
                break;
            }
        }
        if (found != tile.getProcessor() && !silent) {
            tile.setProcessTime(0);
        }
        tile.setProcessor(found);
        tile.setRecipeTime(found != null ? found.getProcessTime() : 0);
    }

    /** Takes the inputs and puts the outputs of a finished recipe, if all the outputs fit. */
    private boolean finishRecipe(@Nonnull MachineTileEntity tile, @Nonnull MachineProcessor recipe) {
        TIntObjectMap<ItemStack> outputs = recipe.getOutputStacks();
        TIntObjectMap<FluidStack> fluidOutputs = recipe.getOutputFluidStacks();
        FluidTankBase[] inputTanks = tile.getInputFluidHandler().getParts();
        FluidTankBase[] outputTanks = tile.getOutputFluidHandler().getParts();
        ItemStack randomOutput = recipe.getResultItem();
        // Simulation pass: false is returned, with nothing changed, if any item output is not
        // taken whole (insertItem does not return null), any fluid output does not fit fully in
        // its tank, or the extra result item does not fit. Chances are not rolled here, so room is
        // needed for every output.
        if (!outputs.forEachEntry((slot, stack) -> tile.getOutputHandler().insertItem(slot, stack.func_77946_l(), true) == null)
                || !fluidOutputs.forEachEntry((tank, stack) -> outputTanks[tank].fillInternal(stack, false) == stack.amount)
                || randomOutput != null && !tile.getOutputHandler().insert(randomOutput.func_77946_l(), true)) {
            return false;
        }
        MachineRecipeData machine = tile.getMachineType();
        TObjectIntMap<AbstractMachineSlot> amounts = recipe.getRequiredAmounts();
        // Remainders are read from the slot maps before the extraction below alters the inputs.
        Map<MachineSlotItem, ItemStack> inputLeftovers = recipe.getInputRemainders(tile.getInputSlotMap());
        Map<MachineSlotItem, ItemStack> catalystLeftovers = recipe.getCatalystRemainders(tile.getCatalystSlotMap());
        // The ingredient index is used directly as the handler slot. A failed chance roll leaves
        // that slot's items in place.
        for (int slot = 0; slot < recipe.getItemIngredients().size(); slot++) {
            if (isChosen(recipe.getInputChances(), slot)) {
                tile.getInputHandler().extractItem(slot, amounts.get(machine.getInputSlot(slot)), false);
            }
        }
        for (int slot = 0; slot < recipe.getCatalystIngredients().size(); slot++) {
            if (isChosen(recipe.getCatalystChances(), slot)) {
                tile.getCatalystHandler().extractItem(slot, amounts.get(machine.getCatalystSlot(slot)), false);
            }
        }
        inputLeftovers.forEach((slot, stack) -> tile.getInputHandler().insertItem(machine.getInputSlots().indexOf(slot), stack.func_77946_l(), false));
        catalystLeftovers.forEach((slot, stack) -> tile.getCatalystHandler().insertItem(machine.getCatalystSlots().indexOf(slot), stack.func_77946_l(), false));
        for (int tank = 0; tank < recipe.getFluidInputs().size(); tank++) {
            inputTanks[tank].drainAmount(amounts.get(machine.getFluidInputTank(tank)), true);
        }
        // Item outputs are rolled per slot. The fluid outputs and the extra result item below are
        // always delivered.
        for (int slot : outputs.keys()) {
            if (isChosen(recipe.getOutputChances(), slot)) {
                tile.getOutputHandler().insertItem(slot, outputs.get(slot), false);
            }
        }
        for (int tank : fluidOutputs.keys()) {
            outputTanks[tank].fillInternal(fluidOutputs.get(tank), true);
        }
        if (randomOutput != null) {
            tile.getOutputHandler().insert(randomOutput, false);
        }
        return true;
    }

    /** A slot without a chance is always chosen, one with a chance with that chance. */
    private static boolean isChosen(@Nonnull TIntFloatMap chances, int slot) {
        // Example: a chance of 0.25 picks the slot when nextDouble is below 0.25, about one time
        // in four. A chance of 1.0 always picks it and a chance of 0 never does.
        return !chances.containsKey(slot) || random.nextDouble() < chances.get(slot);
    }

    /**
     * Every path returns true. GUI id 0 opens only when the player passes both earlier checks and
     * world.field_72995_K is false.
     */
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
        // Between -50 and 50, field_70177_z is scaled to quarter turns, rounded by adding 0.5 and
        // flooring, and masked with 3 to index the table. For example, 90 gives floor(1.5) = 1, so
        // the facing is 5. -90 gives floor(-0.5) = -1, and -1 & 3 = 3, so the facing is 4.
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
        // ID is ignored. Only a GuiProvidingInventory tile whose func_145837_r() is false yields a
        // container; anything else gives null.
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof GuiProvidingInventory && !te.func_145837_r()) {
            return ((GuiProvidingInventory) te).createServerContainer(player);
        }
        return null;
    }
}

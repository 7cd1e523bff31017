/*
 * The contract for one machine recipe. It answers whether a stack or fluid may enter a given slot
 * and whether the current inputs satisfy the recipe, and it exposes the recipe's inputs, outputs,
 * chances, remainders, energy cost and time. Current machine state arrives as three maps keyed by
 * slot or tank index: input items, catalyst items and input fluids. Passing the whole state lets
 * each check depend on every slot, not only the one being filled.
 */
package unnamed;

import gnu.trove.map.TIntFloatMap;
import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.TObjectIntMap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import minetweaker.api.item.IIngredient;
import minetweaker.api.liquid.ILiquidStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface MachineProcessor
{
    /**
     * The candidate may be null. All three state maps are passed so the answer can depend on what
     * other slots already hold.
     */
    boolean canInsertItem(int slot, @Nullable ItemStack input, @Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids);

    boolean canInsertCatalyst(int slot, @Nullable ItemStack input, @Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids);

    boolean canInsertFluid(int tank, @Nullable FluidStack input, @Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids);

    /**
     * This takes the same three maps as the insertion checks and reports whether the present
     * inputs satisfy the recipe.
     */
    boolean hasIngredients(@Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids);

    @Nonnull
    TIntObjectMap<ItemStack> getOutputStacks();

    @Nonnull
    TIntObjectMap<FluidStack> getOutputFluidStacks();

    int countMatched(@Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids);

    int countRequired(@Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids);

    /**
     * The cast to float happens before dividing, so 2 matched of 3 required gives about 0.667
     * rather than 0. Zero required gives NaN or infinity instead of throwing.
     */
    default float getMatchRatio(@Nonnull TIntObjectMap<ItemStack> inputItems, @Nonnull TIntObjectMap<ItemStack> catalystItems, @Nonnull TIntObjectMap<FluidStack> inputFluids)
    {
        return (float) countMatched(inputItems, catalystItems, inputFluids) / countRequired(inputItems, catalystItems, inputFluids);
    }

    @Nonnull
    TObjectIntMap<AbstractMachineSlot> getRequiredAmounts();

    /**
     * Remainders are keyed by slot description and take only the input item map, not the catalyst
     * or fluid maps.
     */
    @Nonnull
    Map<MachineSlotItem, ItemStack> getInputRemainders(@Nonnull TIntObjectMap<ItemStack> inputItems);

    @Nonnull
    Map<MachineSlotItem, ItemStack> getCatalystRemainders(@Nonnull TIntObjectMap<ItemStack> catalystItems);

    @Nonnull
    MachineRecipeData getDefinition();

    @Nonnull
    Map<MachineSlotItem, ChanceOutput> getItemOutputs();

    @Nonnull
    Map<MachineSlotItem, ChanceOutput> getItemInputs();

    @Nonnull
    Map<MachineSlotItem, ChanceOutput> getCatalysts();

    @Nonnull
    Map<FluidTankSpec, FluidEntry> getFluidInputSlots();

    @Nonnull
    Map<FluidTankSpec, FluidEntry> getFluidOutputSlots();

    @Nonnull
    List<IIngredient> getItemIngredients();

    @Nonnull
    List<IIngredient> getOutputIngredients();

    @Nonnull
    List<ILiquidStack> getFluidInputs();

    @Nonnull
    List<IIngredient> getCatalystIngredients();

    @Nonnull
    List<ILiquidStack> getFluidOutputs();

    int getEnergyCost();

    int getProcessTime();

    /**
     * Each chance map is keyed by slot or tank index, with one map per category.
     */
    @Nonnull
    TIntFloatMap getFluidOutputChances();

    @Nonnull
    TIntFloatMap getFluidInputChances();

    @Nonnull
    TIntFloatMap getCatalystChances();

    @Nonnull
    TIntFloatMap getOutputChances();

    @Nonnull
    TIntFloatMap getInputChances();

    @Nonnull
    WeightedOutputs getWeightedOutputs();

    /**
     * This is the only getter marked nullable; callers must handle a recipe with no single result
     * item.
     */
    @Nullable
    ItemStack getResultItem();
}

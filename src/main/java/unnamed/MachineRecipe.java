package unnamed;

import com.google.common.collect.ImmutableMap;

import gnu.trove.TCollections;
import gnu.trove.map.TIntFloatMap;
import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.TObjectIntMap;
import gnu.trove.map.hash.TIntObjectHashMap;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Generated;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class MachineRecipe implements MachineProcessor {
	private final MachineRecipeData definition;

	private final List<IIngredient> inputItems;
	private final List<IIngredient> secondaryInputItems;
	private final List<ILiquidStack> inputFluids;
	private final List<IIngredient> outputItems;
	private final List<ILiquidStack> outputFluids;

	public final int processTime, energyCost;

	private final TIntFloatMap inputItemChances, secondaryItemChances, outputItemChances, inputFluidChances, outputFluidChances;

	private final WeightedOutputs weightedOutputs;

	private TObjectIntMap<AbstractMachineSlot> requiredAmounts;

	@Override
	public boolean canInsertItem(final int index, @Nullable final ItemStack stack, @Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return matchItem(index, stack) && matchesAll(inputItems, secondaryInputItems, fluids);
	}

	@Override
	public boolean canInsertCatalyst(final int index, @Nullable final ItemStack stack, @Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return matchSecondaryItem(index, stack) && matchesAll(inputItems, secondaryInputItems, fluids);
	}

	@Override
	public boolean canInsertFluid(final int index, @Nullable final FluidStack stack, @Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return matchFluid(index, stack) && matchesAll(inputItems, secondaryInputItems, fluids);
	}

	public boolean matchesAll(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return inputItems.forEachEntry((i, stack) -> matchItem(i, stack))
					   && secondaryInputItems.forEachEntry((i, stack) -> matchSecondaryItem(i, stack))
					   && fluids.forEachEntry((i, stack) -> matchFluid(i, stack));
	}

	public boolean matchItem(final int index, @Nullable final ItemStack stack) {
		return !ItemStackHelper.isEmpty(stack) && index < inputItems.size() && matchIngredient(inputItems.get(index), ExtraMachinesSupport.toMtItemStack(stack));
	}

	public boolean matchSecondaryItem(final int index, @Nullable final ItemStack stack) {
		return !ItemStackHelper.isEmpty(stack) && index < secondaryInputItems.size() && matchIngredient(secondaryInputItems.get(index), ExtraMachinesSupport.toMtItemStack(stack));
	}

	public boolean matchFluid(final int index, @Nullable final FluidStack stack) {
		if (inputFluids.isEmpty()) return true;
		return stack != null && index < inputFluids.size() && matchLiquid(inputFluids.get(index), stack);
	}

	public static boolean matchIngredient(@Nullable final IIngredient ingredient, @Nonnull final IItemStack stack) {
		if (ingredient == null) return false;
		return ingredient.matches(stack) || ingredient.amount(stack.getAmount()).matches(stack);
	}

	public static boolean matchLiquid(@Nullable final ILiquidStack stack, @Nonnull final FluidStack fluid) {
		if (stack == null) return false;
		return ((FluidStack) stack.getInternal()).isFluidEqual(fluid);
	}

	/**
	 * Checks if the given input maps match the recipe.
	 *
	 * @param inputItems          an IntMap representing input items
	 * @param secondaryInputItems an IntMap representing secondary input items
	 * @param fluids              an IntMap representing input fluids
	 * @return true if the recipe matches exactly, false otherwise
	 */
	@Override
	public boolean hasIngredients(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		for (int slot = 0; slot < definition.getInputSlots().size(); slot++) {
			final ItemStack stack = inputItems.get(slot);
			if (ItemStackHelper.isEmpty(stack)) {
				if (slot < this.inputItems.size() && this.inputItems.get(slot) != null) return false;
				continue;
			}
			if (!this.matchItem(slot, stack)) return false;
			if (itemAmount(slot) > stack.field_77994_a) return false;
		}
		for (int slot = 0; slot < definition.getCatalystSlots().size(); slot++) {
			final ItemStack stack = secondaryInputItems.get(slot);
			if (ItemStackHelper.isEmpty(stack)) {
				if (slot < this.secondaryInputItems.size() && this.secondaryInputItems.get(slot) != null) return false;
				continue;
			}
			if (!this.matchSecondaryItem(slot, stack)) return false;
			if (secondaryAmount(slot) > stack.field_77994_a) return false;
		}
		for (int slot = 0; slot < definition.getFluidInputTanks().size(); slot++) {
			final FluidStack stack = fluids.get(slot);
			if (stack == null) {
				if (slot < this.inputFluids.size() && this.inputFluids.get(slot) != null) return false;
				continue;
			}
			if (!this.matchFluid(slot, stack)) return false;
			if (fluidAmount(slot) > stack.amount) return false;
		}

		return true;
	}

	@Override
	@Nonnull
	public TIntObjectMap<ItemStack> getOutputStacks() {
		final TIntObjectMap<ItemStack> slottedOutputs = new TIntObjectHashMap<>(outputItems.size());

		for (int slot = 0; slot < this.outputItems.size(); slot++) {
			final ItemStack stack = firstItemStack(this.outputItems.get(slot));
			if (stack != null) slottedOutputs.put(slot, stack);
		}
		return slottedOutputs;
	}

	@Override
	@Nonnull
	public TIntObjectMap<FluidStack> getOutputFluidStacks() {
		final TIntObjectMap<FluidStack> slottedOutputs = new TIntObjectHashMap<>(outputFluids.size());

		for (int slot = 0; slot < outputFluids.size(); slot++) {
			final FluidStack stack = firstFluidStack(outputFluids.get(slot));
			if (stack != null) slottedOutputs.put(slot, stack);
		}
		return slottedOutputs;
	}

	@Override
	public int countMatched(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return energyCost;
	}

	@Override
	public int countRequired(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return processTime;
	}

	@Nonnull
	@Override
	public TObjectIntMap<AbstractMachineSlot> getRequiredAmounts() {
		if (requiredAmounts == null) {
			final TObjectIntMap<AbstractMachineSlot> m = new TObjectIntHashMap<>(inputItems.size() + secondaryInputItems.size() + inputFluids.size());
			for (int i = 0; i < inputItems.size(); i++) m.put(definition.getInputSlot(i), itemAmount(i));
			for (int i = 0; i < secondaryInputItems.size(); i++) m.put(definition.getCatalystSlot(i), secondaryAmount(i));
			for (int i = 0; i < inputFluids.size(); i++) m.put(definition.getFluidInputTank(i), fluidAmount(i));
			requiredAmounts = TCollections.unmodifiableMap(m);
		}
		return requiredAmounts;
	}

	private int itemAmount(int i) {
		return amountAt(inputItems, i);
	}

	private int secondaryAmount(int i) {
		return amountAt(secondaryInputItems, i);
	}

	private int fluidAmount(int i) {
		if (inputFluids.isEmpty()) return 0;
		return amountAt(inputFluids, i);
	}

	private <T extends IIngredient> int amountAt(@Nonnull List<T> list, int index) {
		IIngredient ingredient = list.get(index);
		if (ingredient == null) return 1;
		return ingredient.getAmount();
	}

	@Override
	@Nonnull
	public Map<MachineSlotItem, ItemStack> getInputRemainders(@Nonnull TIntObjectMap<ItemStack> machineItems) {
		return buildItemResults(machineItems, definition.getInputSlots(), inputItems);
	}

	@Override
	@Nonnull
	public Map<MachineSlotItem, ItemStack> getCatalystRemainders(@Nonnull TIntObjectMap<ItemStack> machineItems) {
		return buildItemResults(machineItems, definition.getCatalystSlots(), secondaryInputItems);
	}

	@Nonnull
	private Map<MachineSlotItem, ItemStack> buildItemResults(@Nonnull TIntObjectMap<ItemStack> inputs, @Nonnull List<MachineSlotItem> templates, @Nonnull List<IIngredient> items) {
		final ImmutableMap.Builder<MachineSlotItem, ItemStack> results = ImmutableMap.builder();
		inputs.forEachEntry((index, stack) -> {
			final IIngredient ingredient = items.get(index);
			if (ingredient != null && ingredient.hasTransformers()) {
				IItemStack result = ingredient.applyTransform(ExtraMachinesSupport.toMtItemStack(stack).amount(ingredient.getAmount()), null);
				if (result != null) {
					final ItemStack itemStack = ExtraMachinesSupport.toNativeItemStack(result);
					if (ItemStackHelper.isNotEmpty(itemStack)) {
						results.put(templates.get(index), itemStack);
					}
				}
			}
			return true;
		});
		return results.build();
	}

	@Nonnull
	@Override
	public Map<MachineSlotItem, ChanceOutput> getItemInputs() {
		return buildItemMap(definition.getInputSlots(), inputItems, inputItemChances, ConsumeChanceOutput::new);
	}

	@Nonnull
	@Override
	public Map<MachineSlotItem, ChanceOutput> getCatalysts() {
		return buildItemMap(definition.getCatalystSlots(), secondaryInputItems, secondaryItemChances, ConsumeChanceOutput::new);
	}

	@Nonnull
	@Override
	public Map<MachineSlotItem, ChanceOutput> getItemOutputs() {
		return buildItemMap(definition.getOutputSlots(), outputItems, outputItemChances, ChancedProductStack::new);
	}

	@Nonnull
	@Override
	public Map<FluidTankSpec, FluidEntry> getFluidInputSlots() {
		return buildFluidMap(definition.getFluidInputTanks(), inputFluids, inputFluidChances);
	}

	@Nonnull
	@Override
	public Map<FluidTankSpec, FluidEntry> getFluidOutputSlots() {
		return buildFluidMap(definition.getFluidOutputTanks(), outputFluids, outputFluidChances);
	}

	private Map<MachineSlotItem, ChanceOutput> buildItemMap(@Nonnull List<MachineSlotItem> templates, @Nonnull List<IIngredient> items, @Nullable TIntFloatMap chances, @Nonnull BiFunction<List<ItemStack>, Float, ChanceOutput> function) {
		final ImmutableMap.Builder<MachineSlotItem, ChanceOutput> it = ImmutableMap.builder();
		for (int i = 0; i < templates.size() && i < items.size(); i++) {
			final IIngredient entry = items.get(i);
			if (entry == null) continue;
			final List<IItemStack> stacks = entry.getItems();
			if (stacks != null) {
				if (stacks.isEmpty()) continue;
				List<ItemStack> list = stacks.stream()
						.map(ExtraMachinesSupport::toNativeItemStack)
						.filter(Objects::nonNull)
						.peek(s -> s.field_77994_a = entry.getAmount())
						.collect(Collectors.toList());
				final float chance = chances != null && chances.containsKey(i) ? chances.get(i) : -1;
				it.put(templates.get(i), function.apply(list, chance));
			}
		}
		return it.build();
	}

	private Map<FluidTankSpec, FluidEntry> buildFluidMap(@Nonnull List<FluidTankSpec> templates, @Nonnull List<ILiquidStack> items, @Nullable TIntFloatMap chances) {
		final ImmutableMap.Builder<FluidTankSpec, FluidEntry> it = ImmutableMap.builder();
		for (int i = 0; i < templates.size() && i < items.size(); i++) {
			final FluidStack stack = firstFluidStack(items.get(i));
			if (stack != null) {
				final float chance = chances != null && chances.containsKey(i) ? chances.get(i) : -1;
				it.put(templates.get(i), new FluidEntry(stack, chance));
			}
		}
		return it.build();
	}

	@Nullable
	public static ItemStack firstItemStack(@Nullable final IIngredient ingredient) {
		if (ingredient == null) return null;
		final List<IItemStack> stacks = ingredient.getItems();
		if (stacks == null) return null;
		if (stacks.isEmpty()) return null;
		ItemStack stack = null;
		for (final IItemStack st : stacks) {
			if ((stack = ExtraMachinesSupport.toNativeItemStack(st)) != null) break;
		}
		return stack != null ? stack.func_77946_l() : null;
	}

	@Nullable
	public static FluidStack firstFluidStack(@Nullable final ILiquidStack iStack) {
		if (iStack == null) return null;
		final List<ILiquidStack> stacks = iStack.getLiquids();
		if (stacks == null) return null;
		if (stacks.isEmpty()) return null;
		FluidStack stack = null;
		for (final ILiquidStack st : stacks) {
			if ((stack = ExtraMachinesSupport.toNativeFluidStack(st)) != null) break;
		}
		return stack != null ? stack.copy() : null;
	}

	@Nonnull
	@Override
	public List<IIngredient> getItemIngredients() {
		return this.inputItems;
	}

	@Nonnull
	@Override
	public List<IIngredient> getCatalystIngredients() {
		return this.secondaryInputItems;
	}

	@Nonnull
	@Override
	public List<ILiquidStack> getFluidInputs() {
		return this.inputFluids;
	}

	@Nonnull
	@Override
	public List<IIngredient> getOutputIngredients() {
		return this.outputItems;
	}

	@Nonnull
	@Override
	public List<ILiquidStack> getFluidOutputs() {
		return this.outputFluids;
	}

	@Nullable
	@Override
	public ItemStack getResultItem() {
		return firstItemStack(getWeightedOutputs().randomOutput());
	}

	@Generated
	public MachineRecipe(MachineRecipeData definition, List<IIngredient> inputItems, List<IIngredient> secondaryInputItems, List<ILiquidStack> inputFluids, List<IIngredient> outputItems, List<ILiquidStack> outputFluids, int processTime, int energyCost, TIntFloatMap inputItemChances, TIntFloatMap secondaryItemChances, TIntFloatMap outputItemChances, TIntFloatMap inputFluidChances, TIntFloatMap outputFluidChances, WeightedOutputs weightedOutputs) {
		this.definition = definition;
		this.inputItems = inputItems;
		this.secondaryInputItems = secondaryInputItems;
		this.inputFluids = inputFluids;
		this.outputItems = outputItems;
		this.outputFluids = outputFluids;
		this.processTime = processTime;
		this.energyCost = energyCost;
		this.inputItemChances = inputItemChances;
		this.secondaryItemChances = secondaryItemChances;
		this.outputItemChances = outputItemChances;
		this.inputFluidChances = inputFluidChances;
		this.outputFluidChances = outputFluidChances;
		this.weightedOutputs = weightedOutputs;
	}

	@Override
	@Generated
	public MachineRecipeData getDefinition() {
		return this.definition;
	}

	@Override
	@Generated
	public int getProcessTime() {
		return this.processTime;
	}

	@Override
	@Generated
	public int getEnergyCost() {
		return this.energyCost;
	}

	@Override
	@Generated
	public TIntFloatMap getInputChances() {
		return this.inputItemChances;
	}

	@Override
	@Generated
	public TIntFloatMap getCatalystChances() {
		return this.secondaryItemChances;
	}

	@Override
	@Generated
	public TIntFloatMap getOutputChances() {
		return this.outputItemChances;
	}

	@Override
	@Generated
	public TIntFloatMap getFluidInputChances() {
		return this.inputFluidChances;
	}

	@Override
	@Generated
	public TIntFloatMap getFluidOutputChances() {
		return this.outputFluidChances;
	}

	@Override
	@Generated
	public WeightedOutputs getWeightedOutputs() {
		return this.weightedOutputs;
	}
}

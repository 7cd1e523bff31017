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

public class MachineRecipe implements pRoTotYpEextrAMAChiNES {
	private final pROTOTypEeXTramaCHiNes template;

	private final List<IIngredient> inputItems;
	private final List<IIngredient> secondaryInputItems;
	private final List<ILiquidStack> inputFluids;
	private final List<IIngredient> outputItems;
	private final List<ILiquidStack> outputFluids;

	public final int itemSlots, fluidSlots;

	private final TIntFloatMap inputItemChances, secondaryItemChances, outputItemChances, inputFluidChances, outputFluidChances;

	private final PROtOtypeeXtraMACHinEs extra;

	private TObjectIntMap<PRoTOTYPeExtRAMaCHINES> slotIndices;

	@Override
	public boolean ProToTyPeEXTrAMAChiNEs(final int index, @Nullable final ItemStack stack, @Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return matchItem(index, stack) && matchesAll(inputItems, secondaryInputItems, fluids);
	}

	@Override
	public boolean prOtoTYpEeXTRaMAchINEs(final int index, @Nullable final ItemStack stack, @Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return matchSecondaryItem(index, stack) && matchesAll(inputItems, secondaryInputItems, fluids);
	}

	@Override
	public boolean ProToTyPeEXTrAMAChiNEs(final int index, @Nullable final FluidStack stack, @Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return matchFluid(index, stack) && matchesAll(inputItems, secondaryInputItems, fluids);
	}

	public boolean matchesAll(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return inputItems.forEachEntry((i, stack) -> matchItem(i, stack))
					   && secondaryInputItems.forEachEntry((i, stack) -> matchSecondaryItem(i, stack))
					   && fluids.forEachEntry((i, stack) -> matchFluid(i, stack));
	}

	public boolean matchItem(final int index, @Nullable final ItemStack stack) {
		return !PROToTypEexTRaMaCHInes.prOtoTYpEeXTRaMAchINEs(stack) && index < inputItems.size() && matchIngredient(inputItems.get(index), pROtoTyPEextrAmAchiNES.ProToTyPeEXTrAMAChiNEs(stack));
	}

	public boolean matchSecondaryItem(final int index, @Nullable final ItemStack stack) {
		return !PROToTypEexTRaMaCHInes.prOtoTYpEeXTRaMAchINEs(stack) && index < secondaryInputItems.size() && matchIngredient(secondaryInputItems.get(index), pROtoTyPEextrAmAchiNES.ProToTyPeEXTrAMAChiNEs(stack));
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
	public boolean ProToTyPeEXTrAMAChiNEs(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		for (int slot = 0; slot < template.pRotoTYPeEXtraMaCHines().size(); slot++) {
			final ItemStack stack = inputItems.get(slot);
			if (PROToTypEexTRaMaCHInes.prOtoTYpEeXTRaMAchINEs(stack)) {
				if (slot < this.inputItems.size() && this.inputItems.get(slot) != null) return false;
				continue;
			}
			if (!this.matchItem(slot, stack)) return false;
			if (itemAmount(slot) > stack.field_77994_a) return false;
		}
		for (int slot = 0; slot < template.proTOTypEEXtRaMaCHiNEs().size(); slot++) {
			final ItemStack stack = secondaryInputItems.get(slot);
			if (PROToTypEexTRaMaCHInes.prOtoTYpEeXTRaMAchINEs(stack)) {
				if (slot < this.secondaryInputItems.size() && this.secondaryInputItems.get(slot) != null) return false;
				continue;
			}
			if (!this.matchSecondaryItem(slot, stack)) return false;
			if (secondaryAmount(slot) > stack.field_77994_a) return false;
		}
		for (int slot = 0; slot < template.ProTOTYPeEXTrAmAcHInES().size(); slot++) {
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
	public TIntObjectMap<ItemStack> ProToTyPeEXTrAMAChiNEs() {
		final TIntObjectMap<ItemStack> slottedOutputs = new TIntObjectHashMap<>(outputItems.size());

		for (int slot = 0; slot < this.outputItems.size(); slot++) {
			final ItemStack stack = firstItemStack(this.outputItems.get(slot));
			/* Every output slot must resolve to a stack. */
			slottedOutputs.put(slot, Objects.requireNonNull(stack));
		}
		return slottedOutputs;
	}

	@Override
	@Nonnull
	public TIntObjectMap<FluidStack> prOtoTYpEeXTRaMAchINEs() {
		final TIntObjectMap<FluidStack> slottedOutputs = new TIntObjectHashMap<>(outputFluids.size());

		for (int slot = 0; slot < outputFluids.size(); slot++) {
			final FluidStack stack = firstFluidStack(outputFluids.get(slot));
			if (stack != null) slottedOutputs.put(slot, stack);
		}
		return slottedOutputs;
	}

	@Override
	public int prOtoTYpEeXTRaMAchINEs(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return fluidSlots;
	}

	@Override
	public int prOTotYpEExtrAmaCHiNeS(@Nonnull final TIntObjectMap<ItemStack> inputItems, @Nonnull final TIntObjectMap<ItemStack> secondaryInputItems, @Nonnull final TIntObjectMap<FluidStack> fluids) {
		return itemSlots;
	}

	@Nonnull
	@Override
	public TObjectIntMap<PRoTOTYPeExtRAMaCHINES> prOTotYpEExtrAmaCHiNeS() {
		if (slotIndices == null) {
			final TObjectIntMap<PRoTOTYPeExtRAMaCHINES> m = new TObjectIntHashMap<>(inputItems.size() + secondaryInputItems.size() + inputFluids.size());
			for (int i = 0; i < inputItems.size(); i++) m.put(template.ProToTyPeEXTrAMAChiNEs(i), itemAmount(i));
			for (int i = 0; i < secondaryInputItems.size(); i++) m.put(template.prOtoTYpEeXTRaMAchINEs(i), secondaryAmount(i));
			for (int i = 0; i < inputFluids.size(); i++) m.put(template.PRototYpEEXtRAMaChIneS(i), fluidAmount(i));
			slotIndices = TCollections.unmodifiableMap(m);
		}
		return slotIndices;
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
	public Map<PrototyPEEXTramAcHInEs, ItemStack> ProToTyPeEXTrAMAChiNEs(@Nonnull TIntObjectMap<ItemStack> machineItems) {
		return buildItemResults(machineItems, template.pRotoTYPeEXtraMaCHines(), inputItems);
	}

	@Override
	@Nonnull
	public Map<PrototyPEEXTramAcHInEs, ItemStack> prOtoTYpEeXTRaMAchINEs(@Nonnull TIntObjectMap<ItemStack> machineItems) {
		return buildItemResults(machineItems, template.proTOTypEEXtRaMaCHiNEs(), secondaryInputItems);
	}

	@Nonnull
	private Map<PrototyPEEXTramAcHInEs, ItemStack> buildItemResults(@Nonnull TIntObjectMap<ItemStack> inputs, @Nonnull List<PrototyPEEXTramAcHInEs> templates, @Nonnull List<IIngredient> items) {
		final ImmutableMap.Builder<PrototyPEEXTramAcHInEs, ItemStack> items1 = ImmutableMap.builder();
		inputs.forEachEntry((index, stack) -> {
			final IIngredient ingredient = items.get(index);
			if (ingredient != null && ingredient.hasTransformers() && ingredient instanceof IItemStack) {
				IItemStack result = ingredient.applyTransform((IItemStack) ingredient, null);
				if (result != null) {
					final ItemStack itemStack = pROtoTyPEextrAmAchiNES.ProToTyPeEXTrAMAChiNEs(result);
					if (PROToTypEexTRaMaCHInes.ProToTyPeEXTrAMAChiNEs(itemStack)) {
						items1.put(templates.get(index), itemStack);
					}
				}
			}
			return true;
		});
		return items1.build();
	}

	@Nonnull
	@Override
	public Map<PrototyPEEXTramAcHInEs, prOToTYPEeXtRamaCHiNES> PrOtOTYpeEXTRamaChiNes() {
		return buildItemMap(template.pRotoTYPeEXtraMaCHines(), inputItems, inputItemChances, pRoTOtyPeexTRamachiNeS::new);
	}

	@Nonnull
	@Override
	public Map<PrototyPEEXTramAcHInEs, prOToTYPEeXtRamaCHiNES> pRotoTYPeEXtraMaCHines() {
		return buildItemMap(template.proTOTypEEXtRaMaCHiNEs(), secondaryInputItems, secondaryItemChances, pRoTOtyPeexTRamachiNeS::new);
	}

	@Nonnull
	@Override
	public Map<PrototyPEEXTramAcHInEs, prOToTYPEeXtRamaCHiNES> proTOTypEEXtRaMaCHiNEs() {
		return buildItemMap(template.prOtotypEEXTRAmAChiNEs(), outputItems, outputItemChances, PROtOtyPEextRaMAcHIneS::new);
	}

	@Nonnull
	@Override
	public Map<prOTOTypEeXtramAchiNeS, PrOToTyPEExtRamAcHInEs> prOtotypEEXTRAmAChiNEs() {
		return buildFluidMap(template.ProTOTYPeEXTrAmAcHInES(), inputFluids, inputFluidChances);
	}

	@Nonnull
	@Override
	public Map<prOTOTypEeXtramAchiNeS, PrOToTyPEExtRamAcHInEs> ProTOTYPeEXTrAmAcHInES() {
		return buildFluidMap(template.ProTOtyPeexTramACHIneS(), outputFluids, outputFluidChances);
	}

	private Map<PrototyPEEXTramAcHInEs, prOToTYPEeXtRamaCHiNES> buildItemMap(@Nonnull List<PrototyPEEXTramAcHInEs> templates, @Nonnull List<IIngredient> items, @Nullable TIntFloatMap chances, @Nonnull BiFunction<List<ItemStack>, Float, prOToTYPEeXtRamaCHiNES> function) {
		final ImmutableMap.Builder<PrototyPEEXTramAcHInEs, prOToTYPEeXtRamaCHiNES> it = ImmutableMap.builder();
		for (int i = 0; i < templates.size() && i < items.size(); i++) {
			final IIngredient entry = items.get(i);
			if (entry == null) continue;
			final List<IItemStack> stacks = entry.getItems();
			if (stacks != null) {
				if (stacks.isEmpty()) continue;
				List<ItemStack> list = stacks.stream()
						.map(pROtoTyPEextrAmAchiNES::ProToTyPeEXTrAMAChiNEs)
						.filter(Objects::nonNull)
						.peek(s -> s.field_77994_a = entry.getAmount())
						.collect(Collectors.toList());
				final float chance = chances != null && chances.containsKey(i) ? chances.get(i) : -1;
				it.put(templates.get(i), function.apply(list, chance));
			}
		}
		return it.build();
	}

	private Map<prOTOTypEeXtramAchiNeS, PrOToTyPEExtRamAcHInEs> buildFluidMap(@Nonnull List<prOTOTypEeXtramAchiNeS> templates, @Nonnull List<ILiquidStack> items, @Nullable TIntFloatMap chances) {
		final ImmutableMap.Builder<prOTOTypEeXtramAchiNeS, PrOToTyPEExtRamAcHInEs> it = ImmutableMap.builder();
		for (int i = 0; i < templates.size() && i < items.size(); i++) {
			final FluidStack stack = firstFluidStack(items.get(i));
			if (stack != null) {
				final float chance = chances != null && chances.containsKey(i) ? chances.get(i) : -1;
				it.put(templates.get(i), new PrOToTyPEExtRamAcHInEs(stack, chance));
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
			if ((stack = pROtoTyPEextrAmAchiNES.ProToTyPeEXTrAMAChiNEs(st)) != null) break;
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
			if ((stack = pROtoTyPEextrAmAchiNES.ProToTyPeEXTrAMAChiNEs(st)) != null) break;
		}
		return stack != null ? stack.copy() : null;
	}

	@Nonnull
	@Override
	public List<IIngredient> ProTOtyPeexTramACHIneS() {
		return this.inputItems;
	}

	@Nonnull
	@Override
	public List<IIngredient> pROTOtYPEextRaMaChInEs() {
		return this.secondaryInputItems;
	}

	@Nonnull
	@Override
	public List<ILiquidStack> pRotOTyPeExTraMacHiNeS() {
		return this.inputFluids;
	}

	@Nonnull
	@Override
	public List<IIngredient> ProTOtypeEXtramacHinES() {
		return this.outputItems;
	}

	@Nonnull
	@Override
	public List<ILiquidStack> proToTypEEXtrAmaCHinEs() {
		return this.outputFluids;
	}

	@Nullable
	@Override
	public ItemStack PROtotYPEEXTRaMAChIneS() {
		return firstItemStack(protOTyPEEXtrAMACHInEs().ProToTyPeEXTrAMAChiNEs());
	}

	@Generated
	public MachineRecipe(pROTOTypEeXTramaCHiNes template, List<IIngredient> inputItems, List<IIngredient> secondaryInputItems, List<ILiquidStack> inputFluids, List<IIngredient> outputItems, List<ILiquidStack> outputFluids, int itemSlots, int fluidSlots, TIntFloatMap inputItemChances, TIntFloatMap secondaryItemChances, TIntFloatMap outputItemChances, TIntFloatMap inputFluidChances, TIntFloatMap outputFluidChances, PROtOtypeeXtraMACHinEs extra) {
		this.template = template;
		this.inputItems = inputItems;
		this.secondaryInputItems = secondaryInputItems;
		this.inputFluids = inputFluids;
		this.outputItems = outputItems;
		this.outputFluids = outputFluids;
		this.itemSlots = itemSlots;
		this.fluidSlots = fluidSlots;
		this.inputItemChances = inputItemChances;
		this.secondaryItemChances = secondaryItemChances;
		this.outputItemChances = outputItemChances;
		this.inputFluidChances = inputFluidChances;
		this.outputFluidChances = outputFluidChances;
		this.extra = extra;
	}

	@Override
	@Generated
	public pROTOTypEeXTramaCHiNes PRototYpEEXtRAMaChIneS() {
		return this.template;
	}

	@Override
	@Generated
	public int PRoTOTypEEXtRAMachINEs() {
		return this.itemSlots;
	}

	@Override
	@Generated
	public int PrOTOtYpEExTRaMaCHINEs() {
		return this.fluidSlots;
	}

	@Override
	@Generated
	public TIntFloatMap ProTotYPeExtramaChIneS() {
		return this.inputItemChances;
	}

	@Override
	@Generated
	public TIntFloatMap ProTOtYpeeXTraMaCHiNEs() {
		return this.secondaryItemChances;
	}

	@Override
	@Generated
	public TIntFloatMap PRototYpeexTrAMachIneS() {
		return this.outputItemChances;
	}

	@Override
	@Generated
	public TIntFloatMap prOtotYpEEXtRAmACHinEs() {
		return this.inputFluidChances;
	}

	@Override
	@Generated
	public TIntFloatMap pROtoTYPEEXTRamAcHiNes() {
		return this.outputFluidChances;
	}

	@Override
	@Generated
	public PROtOtypeeXtraMACHinEs protOTyPEEXtrAMACHInEs() {
		return this.extra;
	}
}

/*
 * Holds the fixed description of one machine: its name, GUI widgets, item slot and fluid tank
 * lists, energy settings, six face textures, an insertion flag, and a RecipeList it creates for
 * itself. The slot and tank lists are copied into immutable lists when the object is built, so
 * later changes to the caller's lists do not reach it. The widgets list is kept exactly as passed.
 * The indexed getters look up by position and throw for an out-of-range index.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;

import lombok.Getter;

public class MachineRecipeData {

    /**
     * This list is created empty for each instance and never replaced; callers fill it through
     * getRecipes, which returns this same object.
     */
    private final RecipeList recipes = new RecipeList();
    @Getter
    private final String machineName;
    @Getter
    private final List<Widget> widgets;

    private final List<MachineSlotItem> inputSlots;
    private final List<MachineSlotItem> catalystSlots;
    private final List<MachineSlotItem> outputSlots;

    private final List<FluidTankSpec> fluidInputTanks;
    private final List<FluidTankSpec> fluidOutputTanks;

    @Getter
    private final EnergyConfig energy;
    @Getter
    private final String textureTop;
    @Getter
    private final String textureBottom;
    @Getter
    private final String textureFront;
    @Getter
    private final String textureBack;
    @Getter
    private final String textureLeft;
    @Getter
    private final String textureRight;

    private final boolean insertOnlyIntoEmptySlots;

    public MachineRecipeData(@Nonnull String machineName,
                             @Nonnull List<Widget> widgets,
                             @Nonnull List<MachineSlotItem> inputSlots, @Nonnull List<MachineSlotItem> catalystSlots, @Nonnull List<MachineSlotItem> outputSlots,
                             @Nonnull List<FluidTankSpec> fluidInputTanks, @Nonnull List<FluidTankSpec> fluidOutputTanks,
                             @Nonnull EnergyConfig energy, @Nonnull String textureTop, @Nonnull String textureBottom, @Nonnull String textureFront, @Nonnull String textureBack, @Nonnull String textureLeft, @Nonnull String textureRight, boolean insertOnlyIntoEmptySlots) {
        this.machineName = machineName;
        // Unlike the slot and tank lists, widgets is not copied, so the caller and this object
        // share the same list.
        this.widgets = widgets;

        // ImmutableList.copyOf throws a NullPointerException on any null element, so every slot
        // and tank passed in must be non-null.
        this.inputSlots = ImmutableList.copyOf(inputSlots);
        this.catalystSlots = ImmutableList.copyOf(catalystSlots);
        this.outputSlots = ImmutableList.copyOf(outputSlots);

        this.fluidInputTanks = ImmutableList.copyOf(fluidInputTanks);
        this.fluidOutputTanks = ImmutableList.copyOf(fluidOutputTanks);

        this.energy = energy;
        this.textureTop = textureTop;
        this.textureBottom = textureBottom;
        this.textureFront = textureFront;
        this.textureBack = textureBack;
        this.textureLeft = textureLeft;
        this.textureRight = textureRight;
        this.insertOnlyIntoEmptySlots = insertOnlyIntoEmptySlots;
    }

    @Nonnull
    public MachineSlotItem getInputSlot(int index) {
        return getElement(inputSlots, index);
    }

    @Nonnull
    public MachineSlotItem getCatalystSlot(int index) {
        return getElement(catalystSlots, index);
    }

    @Nonnull
    public MachineSlotItem getOutputSlot(int index) {
        return getElement(outputSlots, index);
    }

    @Nonnull
    private <S extends AbstractMachineSlot> S getElement(@Nonnull List<S> list, int index) {
        return list.get(index);
    }

    @Nonnull
    public FluidTankSpec getFluidInputTank(int index) {
        return getElement(fluidInputTanks, index);
    }

    @Nonnull
    public FluidTankSpec getFluidOutputTank(int index) {
        return getElement(fluidOutputTanks, index);
    }

    public boolean hasFluids() {
        // Returns true if either fluid list holds at least one tank; a machine with only item
        // slots returns false.
        return !fluidInputTanks.isEmpty() || !fluidOutputTanks.isEmpty();
    }

    /**
     * Returns the immutable copy, so callers cannot add or remove slots through it.
     */
    public List<MachineSlotItem> getInputSlots() {
        return inputSlots;
    }

    public List<MachineSlotItem> getCatalystSlots() {
        return catalystSlots;
    }

    public List<MachineSlotItem> getOutputSlots() {
        return outputSlots;
    }

    public List<FluidTankSpec> getFluidInputTanks() {
        return fluidInputTanks;
    }

    public List<FluidTankSpec> getFluidOutputTanks() {
        return fluidOutputTanks;
    }

    public boolean isInsertOnlyIntoEmptySlots() {
        return insertOnlyIntoEmptySlots;
    }

    public RecipeList getRecipes() {
        return recipes;
    }
}

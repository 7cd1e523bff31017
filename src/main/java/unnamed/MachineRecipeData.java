package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;

import lombok.Getter;

public class MachineRecipeData {

    private final RecipeList machineInfo = new RecipeList();
    @Getter
    private final String machineName;
    @Getter
    private final List<Widget> entries;

    private final List<MachineSlotItem> recipesOne;
    private final List<MachineSlotItem> recipesTwo;
    private final List<MachineSlotItem> recipesThree;

    private final List<FluidTankSpec> itemsOne;
    private final List<FluidTankSpec> itemsTwo;

    @Getter
    private final EnergyConfig settings;
    @Getter
    private final String label;
    @Getter
    private final String prefix;
    @Getter
    private final String suffix;
    @Getter
    private final String comment;
    @Getter
    private final String tag;
    @Getter
    private final String note;

    private final boolean enabled;

    public MachineRecipeData(@Nonnull String machineName,
                             @Nonnull List<Widget> entries,
                             @Nonnull List<MachineSlotItem> recipesOne, @Nonnull List<MachineSlotItem> recipesTwo, @Nonnull List<MachineSlotItem> recipesThree,
                             @Nonnull List<FluidTankSpec> itemsOne, @Nonnull List<FluidTankSpec> itemsTwo,
                             @Nonnull EnergyConfig settings, @Nonnull String label, @Nonnull String prefix, @Nonnull String suffix, @Nonnull String comment, @Nonnull String tag, @Nonnull String note, boolean enabled) {
        this.machineName = machineName;
        this.entries = entries;

        this.recipesOne = ImmutableList.copyOf(recipesOne);
        this.recipesTwo = ImmutableList.copyOf(recipesTwo);
        this.recipesThree = ImmutableList.copyOf(recipesThree);

        this.itemsOne = ImmutableList.copyOf(itemsOne);
        this.itemsTwo = ImmutableList.copyOf(itemsTwo);

        this.settings = settings;
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.comment = comment;
        this.tag = tag;
        this.note = note;
        this.enabled = enabled;
    }

    @Nonnull
    public MachineSlotItem getRecipesOne(int index) {
        return getElement(recipesOne, index);
    }

    @Nonnull
    public MachineSlotItem getRecipesTwo(int index) {
        return getElement(recipesTwo, index);
    }

    @Nonnull
    public MachineSlotItem getRecipesThree(int index) {
        return getElement(recipesThree, index);
    }

    @Nonnull
    private <S extends AbstractMachineSlot> S getElement(@Nonnull List<S> list, int index) {
        return list.get(index);
    }

    @Nonnull
    public FluidTankSpec getItemsOne(int index) {
        return getElement(itemsOne, index);
    }

    @Nonnull
    public FluidTankSpec getItemsTwo(int index) {
        return getElement(itemsTwo, index);
    }

    public boolean hasItems() {
        return !itemsOne.isEmpty() || !itemsTwo.isEmpty();
    }

    public boolean isActive() {
        return enabled;
    }

    public List<MachineSlotItem> getRecipesOne() {
        return recipesOne;
    }

    public List<MachineSlotItem> getRecipesTwo() {
        return recipesTwo;
    }

    public List<MachineSlotItem> getRecipesThree() {
        return recipesThree;
    }

    public List<FluidTankSpec> getItemsOne() {
        return itemsOne;
    }

    public List<FluidTankSpec> getItemsTwo() {
        return itemsTwo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RecipeList getMachineInfo() {
        return machineInfo;
    }
}

package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;

import lombok.Getter;

public class MachineRecipeData {

    private final ProTOTYpeEXTrAmacHIneS machineInfo = new ProTOTYpeEXTrAmacHIneS();
    @Getter
    private final String machineName;
    @Getter
    private final List<pROtotyPeEXtrAMAChiNes> entries;

    private final List<PrototyPEEXTramAcHInEs> recipesOne;
    private final List<PrototyPEEXTramAcHInEs> recipesTwo;
    private final List<PrototyPEEXTramAcHInEs> recipesThree;

    private final List<prOTOTypEeXtramAchiNeS> itemsOne;
    private final List<prOTOTypEeXtramAchiNeS> itemsTwo;

    @Getter
    private final PRotOtYPEexTRamaCHiNES settings;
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
                             @Nonnull List<pROtotyPeEXtrAMAChiNes> entries,
                             @Nonnull List<PrototyPEEXTramAcHInEs> recipesOne, @Nonnull List<PrototyPEEXTramAcHInEs> recipesTwo, @Nonnull List<PrototyPEEXTramAcHInEs> recipesThree,
                             @Nonnull List<prOTOTypEeXtramAchiNeS> itemsOne, @Nonnull List<prOTOTypEeXtramAchiNeS> itemsTwo,
                             @Nonnull PRotOtYPEexTRamaCHiNES settings, @Nonnull String label, @Nonnull String prefix, @Nonnull String suffix, @Nonnull String comment, @Nonnull String tag, @Nonnull String note, boolean enabled) {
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
    public PrototyPEEXTramAcHInEs getRecipesOne(int index) {
        return getElement(recipesOne, index);
    }

    @Nonnull
    public PrototyPEEXTramAcHInEs getRecipesTwo(int index) {
        return getElement(recipesTwo, index);
    }

    @Nonnull
    public PrototyPEEXTramAcHInEs getRecipesThree(int index) {
        return getElement(recipesThree, index);
    }

    @Nonnull
    private <S extends PRoTOTYPeExtRAMaCHINES> S getElement(@Nonnull List<S> list, int index) {
        return list.get(index);
    }

    @Nonnull
    public prOTOTypEeXtramAchiNeS getItemsOne(int index) {
        return getElement(itemsOne, index);
    }

    @Nonnull
    public prOTOTypEeXtramAchiNeS getItemsTwo(int index) {
        return getElement(itemsTwo, index);
    }

    public boolean hasItems() {
        return !itemsOne.isEmpty() || !itemsTwo.isEmpty();
    }

    public boolean isActive() {
        return enabled;
    }

    public List<PrototyPEEXTramAcHInEs> getRecipesOne() {
        return recipesOne;
    }

    public List<PrototyPEEXTramAcHInEs> getRecipesTwo() {
        return recipesTwo;
    }

    public List<PrototyPEEXTramAcHInEs> getRecipesThree() {
        return recipesThree;
    }

    public List<prOTOTypEeXtramAchiNeS> getItemsOne() {
        return itemsOne;
    }

    public List<prOTOTypEeXtramAchiNeS> getItemsTwo() {
        return itemsTwo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ProTOTYpeEXTrAmacHIneS getMachineInfo() {
        return machineInfo;
    }
}

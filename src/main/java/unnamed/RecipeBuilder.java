/*
 * Collects a recipe for a named machine from script calls, then checks it against that machine's
 * registered data and appends it to the machine's recipe list. Each add method appends to a list
 * and returns the builder so calls can chain; the item adders also push a chance into a parallel
 * float list, using -1 when none was given. build() runs its checks in order, logs the first
 * failure through MineTweakerAPI and returns without adding anything; only when all pass does it
 * turn the chance lists into index-keyed maps and construct the MachineRecipe.
 */
package unnamed;

import gnu.trove.TCollections;
import gnu.trove.list.TFloatList;
import gnu.trove.list.array.TFloatArrayList;
import gnu.trove.map.TIntFloatMap;
import gnu.trove.map.hash.TIntFloatHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;
import minetweaker.api.item.WeightedItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.oredict.IOreDictEntry;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Builder for recipes.
 *
 */
@ZenClass("extramachines.RecipeBuilder")
public class RecipeBuilder {
    /**
     * Kept as the script's text; it is parsed into an EnergyMode only inside build(), so a bad
     * name is reported there rather than at construction.
     */
    private final String machineName;
    private final String energyMode;
    private final int processTime;

    private final int energyPerTick;
    /**
     * inputs, catalysts and outputs line up index for index with their chance lists below: each
     * adder pushes one value to both, so position i of inputChances belongs to position i of
     * inputs.
     */
    private final List<IIngredient> inputs = new ArrayList<>();
    private final List<IIngredient> catalysts = new ArrayList<>();
    private final List<IIngredient> outputs = new ArrayList<>();
    private final List<ILiquidStack> fluidInputs = new ArrayList<>();
    private final List<ILiquidStack> fluidOutputs = new ArrayList<>();
    private final TFloatList inputChances = new TFloatArrayList();
    private final TFloatList catalystChances = new TFloatArrayList();
    private final TFloatList outputChances = new TFloatArrayList();
    private final TFloatList fluidInputChances = new TFloatArrayList();
    private final TFloatList fluidOutputChances = new TFloatArrayList();
    /**
     * Wrapped in WeightedOutputs at build time; these have no chance list and are limited only by
     * the machine having some output slot, not by the slot count.
     */
    private final List<WeightedItemStack> randomOutputs = new ArrayList<>();

    /**
     * Create a new {@code RecipeBuilder}.
     *
     * @param machineName the machine name
     * @param processTime the process time in ticks
     *
     * @return the new {@code RecipeBuilder}
     */
    @ZenMethod("builder")
    public static RecipeBuilder builder(@Nonnull String machineName, int processTime) {
        // Defaults to NONE with 0 energy per tick, which build() accepts because the
        // positive-energy check applies only to modes other than NONE.
        return builder(machineName, processTime, EnergyMode.NONE.name(), 0);
    }

    /**
     * Create a new {@code RecipeBuilder}.
     *
     * @param machineName the machine name
     * @param processTime the process time in ticks
     * @param energyMode the energy type
     * @param energyPerTick the energy per tick recipe need
     *
     * @return the new {@code RecipeBuilder}
     */
    @ZenMethod("builder")
    public static RecipeBuilder builder(@Nonnull String machineName, int processTime, @Nonnull String energyMode, int energyPerTick) {
        return new RecipeBuilder(machineName, processTime, energyMode, energyPerTick);
    }

    /**
     * Private, so instances come only from the builder factories that scripts call.
     */
    private RecipeBuilder(@Nonnull String machineName, int processTime, @Nonnull String energyMode, int energyPerTick) {
        this.machineName = machineName;
        this.processTime = processTime;
        this.energyMode = energyMode;
        this.energyPerTick = energyPerTick;
    }

    /**
     * Add the inputs of the recipe.
     *
     * <p>
     * Each input is an {@link IItemStack}, an {@link IOreDictEntry},
     * an {@link IngredientStack} or a {@link WeightedItemStack},
     * whose chance is stored with the input.
     * </p>
     *
     * @param inputs the recipe inputs
     *
     * @return this
     *
     * @see #addInput(Object)
     * @see #addCatalystInputs(Object...)
     * @see #addCatalystInput(Object)
     */
    @ZenMethod("addInputs")
    public RecipeBuilder addInputs(Object... inputs) {
        // Each element goes through addInput separately, so an invalid element is logged and
        // skipped while the others are still added.
        for (Object o : inputs) {
            addInput(o);
        }
        return this;
    }

    /**
     * Add the catalyst inputs of the recipe.
     */
    @ZenMethod("addCatalystInputs")
    public RecipeBuilder addCatalystInputs(Object... catalysts) {
        for (Object o : catalysts) {
            addCatalystInput(o);
        }
        return this;
    }

    /**
     * Add the outputs of the recipe.
     *
     * @see #addInputs(Object...)
     * @see #addInput(Object)
     */
    @ZenMethod("addOutputs")
    public RecipeBuilder addOutputs(Object... outputs) {
        // Same per-element routing, but through addOutput, which rejects null.
        for (Object o : outputs) {
            addOutput(o);
        }
        return this;
    }

    @ZenMethod("addFluidInputs")
    public RecipeBuilder addFluidInputs(ILiquidStack... stacks) {
        for (ILiquidStack stack : stacks) {
            addFluidInput(stack);
        }
        return this;
    }

    @ZenMethod("addFluidOutputs")
    public RecipeBuilder addFluidOutputs(ILiquidStack... stacks) {
        for (ILiquidStack stack : stacks) {
            addFluidOutput(stack);
        }
        return this;
    }

    /**
     * Add a recipe input.
     *
     * @see #addInputs(Object...)
     */
    @ZenMethod("addInput")
    public RecipeBuilder addInput(Object input) {
        // A null input passes this test and is stored as a null entry with chance -1, so it takes
        // a list position and counts against the machine's input slots in build().
        if (input == null || input instanceof IItemStack || input instanceof IOreDictEntry || input instanceof IngredientStack || input instanceof WeightedItemStack) {
            if (input instanceof WeightedItemStack) {
                WeightedItemStack stack = (WeightedItemStack) input;
                // A weighted stack is split: its inner stack goes into inputs and its chance into
                // inputChances at the same index. Example: a plain stack, then a weighted one with
                // chance 0.25, gives inputChances [-1, 0.25], which toChanceMap turns into {1:
                // 0.25}.
                inputs.add(stack.getStack());
                inputChances.add(stack.getChance());
            } else {
                inputs.add((IIngredient) input);
                // -1 marks an entry without a chance; toChanceMap drops it because it is not
                // positive.
                inputChances.add(-1);
            }
            return this;
        }
        // Reached only for a non-null value of an unsupported type, so getClass() cannot throw
        // here.
        MineTweakerAPI.logError(String.format("[ExtraMachines] Invalid input type %s(%s)! Ignored.", input, input.getClass()));
        return this;
    }

    @ZenMethod("addCatalystInput")
    public RecipeBuilder addCatalystInput(Object catalyst) {
        // Same rules as addInput, but into the catalyst lists, so catalyst counts and chances are
        // checked and mapped on their own.
        if (catalyst == null || catalyst instanceof IItemStack || catalyst instanceof IOreDictEntry || catalyst instanceof IngredientStack || catalyst instanceof WeightedItemStack) {
            if (catalyst instanceof WeightedItemStack) {
                WeightedItemStack stack = (WeightedItemStack) catalyst;
                catalysts.add(stack.getStack());
                catalystChances.add(stack.getChance());
            } else {
                catalysts.add((IIngredient) catalyst);
                catalystChances.add(-1);
            }
            return this;
        }
        MineTweakerAPI.logError(String.format("[ExtraMachines] Invalid catalyst type %s(%s)! Ignored.", catalyst, catalyst.getClass()));
        return this;
    }

    /**
     * Add a recipe output.
     *
     * @see #addOutputs(Object...)
     */
    @ZenMethod("addOutput")
    public RecipeBuilder addOutput(Object output) {
        // Unlike inputs and catalysts, null is not an accepted output; it falls through to the
        // error below.
        if (output instanceof IItemStack || output instanceof IOreDictEntry || output instanceof IngredientStack || output instanceof WeightedItemStack) {
            if (output instanceof WeightedItemStack) {
                WeightedItemStack stack = (WeightedItemStack) output;
                outputs.add(stack.getStack());
                outputChances.add(stack.getChance());
            } else {
                outputs.add((IIngredient) output);
                outputChances.add(-1);
            }
            return this;
        }
        // The output may be null here, so its class is looked up only for a non-null value.
        MineTweakerAPI.logError(String.format("[ExtraMachines] Invalid output type %s(%s)! Ignored.", output, (output != null) ? output.getClass() : null));
        return this;
    }

    @ZenMethod("addFluidInput")
    public RecipeBuilder addFluidInput(ILiquidStack stack) {
        // Stored as given with no type or null check; only the count is checked, in build().
        fluidInputs.add(stack);
        return this;
    }

    @ZenMethod("addFluidOutput")
    public RecipeBuilder addFluidOutput(ILiquidStack stack) {
        fluidOutputs.add(stack);
        return this;
    }

    @ZenMethod("addRandomOutputs")
    public RecipeBuilder addRandomOutputs(@Nonnull WeightedItemStack... stacks) {
        for (WeightedItemStack stack : stacks) {
            addRandomOutput(stack);
        }
        return this;
    }

    @ZenMethod("addRandomOutput")
    public RecipeBuilder addRandomOutput(@Nonnull WeightedItemStack stack) {
        randomOutputs.add(stack);
        return this;
    }

    /**
     * Finish this recipe.
     */
    @ZenMethod("build")
    public void build() {
        // The machine data supplies the energy mode and the slot and tank counts that every later
        // check compares against.
        MachineRecipeData machineType = MachineRegistry.get(machineName);
        EnergyMode machineEnergy = machineType.getEnergy().getMode();
        EnergyMode recipeEnergy;
        try {
            // Upper-casing lets scripts write the mode in any case, and Locale.ROOT keeps that
            // conversion the same under every default locale, such as one that maps i to a dotted
            // capital. valueOf throws for an unknown name, which is caught, logged and ends the
            // build.
            recipeEnergy = EnergyMode.valueOf(energyMode.toUpperCase(Locale.ROOT));
        } catch (Exception ignored) {
            MineTweakerAPI.logError(String.format("[ExtraMachines] Cannot find energy mode '%s'! Ignored.", energyMode.toUpperCase(Locale.ROOT)));
            return;
        }
        // The recipe must use exactly the machine's energy mode; NONE on both sides passes.
        if (machineEnergy != recipeEnergy) {
            MineTweakerAPI.logError(String.format("[ExtraMachines] Machine '%s' has '%s' energy mode, but recipe has '%s' energy mode! Ignored.", machineName, machineEnergy, recipeEnergy));
            return;
        }
        // Under NONE any energyPerTick is accepted, including 0 or negative values; any other mode
        // needs a strictly positive amount.
        if (recipeEnergy != EnergyMode.NONE
            && energyPerTick <= 0) {
            MineTweakerAPI.logError(String.format("[ExtraMachines] Machine '%s' has '%s' energy mode, but recipe has '%s' energy per tick, must be > 0! Ignored.", machineName, machineEnergy, energyPerTick));
            return;
        }
        // Each count check lets a recipe use fewer slots than the machine has but not more: with 2
        // input slots, 3 inputs are rejected while 1 or 2 pass. Null entries from addInput count
        // here too.
        if (machineType.getInputSlots().size() < inputs.size()) {
            MineTweakerAPI.logError(
                String.format(
                    "[ExtraMachines] Machine '%s' has %d input slots, but recipe has %d inputs! Ignored.",
                    machineName, machineType.getInputSlots().size(), inputs.size()
                )
            );
            return;
        }
        if (machineType.getCatalystSlots().size() < catalysts.size()) {
            MineTweakerAPI.logError(
                String.format(
                    "[ExtraMachines] Machine '%s' has %d catalyst slots, but recipe has %d catalyst input! Ignored.",
                    machineName, machineType.getCatalystSlots().size(), catalysts.size()
                )
            );
            return;
        }
        if (machineType.getOutputSlots().size() < outputs.size()) {
            MineTweakerAPI.logError(
                String.format(
                    "[ExtraMachines] Machine '%s' has %d output slots, but recipe has %d outputs! Ignored.",
                    machineName, machineType.getOutputSlots().size(), outputs.size()
                )
            );
            return;
        }
        // Random outputs only need some output slot to exist; their number is never compared with
        // the slot count.
        if (machineType.getOutputSlots().isEmpty() && !randomOutputs.isEmpty()) {
            MineTweakerAPI.logError(
                String.format(
                    "[ExtraMachines] Machine '%s' does NOT have output slots, but recipe has random outputs! Ignored.",
                    machineName
                )
            );
            return;
        }
        // Fluid counts are checked against tanks the same way item counts are checked against
        // slots.
        if (machineType.getFluidInputTanks().size() < fluidInputs.size()) {
            MineTweakerAPI.logError(
                String.format(
                    "[ExtraMachines] Machine '%s' has %d fluid input slots, but recipe has %d fluid input! Ignored.",
                    machineName, machineType.getFluidInputTanks().size(), fluidInputs.size()
                )
            );
            return;
        }
        if (machineType.getFluidOutputTanks().size() < fluidOutputs.size()) {
            MineTweakerAPI.logError(
                String.format(
                    "[ExtraMachines] Machine '%s' has %d fluid output slots, but recipe has %d fluid output! Ignored.",
                    machineName, machineType.getFluidOutputTanks().size(), fluidOutputs.size()
                )
            );
            return;
        }
        // Reached only after every check passed; each chance list becomes an index-keyed map and
        // the random outputs are wrapped before the recipe is appended to the machine's list.
        machineType.getRecipes().add(
            new MachineRecipe(
                machineType, inputs,
                catalysts, fluidInputs, outputs, fluidOutputs, processTime,
                energyPerTick,
                toChanceMap(inputChances), toChanceMap(catalystChances),
                toChanceMap(outputChances), toChanceMap(fluidInputChances),
                toChanceMap(fluidOutputChances), new WeightedOutputs(randomOutputs)
            )
        );
    }

    /**
     * Turns a chance list into a map from list position to chance, keeping only strictly positive
     * values, so -1 markers and zero chances leave no key. Example: [-1, 0.5, -1, 0.8] becomes {1:
     * 0.5, 3: 0.8}. The result is an unmodifiable view of the new map.
     */
    @Nonnull
    private static TIntFloatMap toChanceMap(@Nonnull TFloatList chances) {
        TIntFloatMap map = new TIntFloatHashMap();
        for (int i = 0; i < chances.size(); i++) {
            float f = chances.get(i);
            if (f > 0) {
                map.put(i, f);
            }
        }
        return TCollections.unmodifiableMap(map);
    }
}

/*
 * Checks the NEI integration against two recipes registered once on a client-side host. The
 * grinder recipe has a weighted input, a catalyst, a chanced output and two random outputs; the
 * boiler recipe turns dust and water into gem and lava. The crafting and usage helpers build a
 * fresh MachineRecipeHandler for each lookup and unwrap its cached entries, so assertions compare
 * recipes in the order the handler produced them. The tests share the grinder and boiler fields,
 * and one test sets the client's current screen and then resets it to null so later lookups list
 * every machine again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestHost.DUST;
import static unnamed.TestHost.GEM;
import static unnamed.TestHost.ORE;
import static unnamed.TestHost.mt;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiRecipe;

import com.prototype.extramachines.common.integration.nei.MachineRecipeHandler;
import com.prototype.extramachines.common.integration.nei.NEIExtraMachinesConfig;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NeiTest {

    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Registered here rather than in TestHost and used only among the grinder's random outputs, so
     * lookups on it show whether random outputs count as products.
     */
    private static final Item NUGGET = Item.register("test:nugget", new Item());

    private static MachineProcessor grinder;
    private static MachineProcessor boiler;

    @BeforeClass
    public static void start() throws Exception {
        TestHost.load(tmp.getRoot(), Side.CLIENT, false);
        I18n.loadLanguage("extramachines");
        new NEIExtraMachinesConfig().loadConfig();
        // Random weights 1 and 3 sum to 4, so NUGGET is shown at 25% and DUST at 75%; the input
        // weight 0.25 becomes the consume chance and the output weight 0.5 the output chance
        // checked in aCachedRecipeShowsItsStacksWithTheirChances.
        RecipeBuilder.builder("example", 100).addInputs(mt(ORE, 2).weight(0.25f)).addCatalystInputs(mt(GEM, 1))
                .addOutputs(mt(DUST, 3), mt(GEM, 1).weight(0.5f)).addRandomOutputs(mt(NUGGET, 1).weight(1), mt(DUST, 1).weight(3)).build();
        RecipeBuilder.builder("example_fluid", 40).addInputs(mt(DUST, 1)).addOutputs(mt(GEM, 1))
                .addFluidInputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 500)))
                .addFluidOutputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 100))).build();
        // Each machine holds exactly one recipe here, so index 0 is the recipe just built, and
        // these instances are what the lookups must return.
        grinder = MachineRegistry.get("example").getRecipes().toImmutableList().get(0);
        boiler = MachineRegistry.get("example_fluid").getRecipes().toImmutableList().get(0);
    }

    /**
     * Uses a new handler per call, so no results carry over between lookups; the id 'item' or
     * 'liquid' selects the kind of result, while 'extramachines' with no results lists recipes by
     * machine.
     */
    private static List<MachineProcessor> crafting(String id, Object... results) {
        MachineRecipeHandler handler = new MachineRecipeHandler();
        handler.loadCraftingRecipes(id, results);
        return handler.arecipes.stream().map(r -> ((MachineRecipeHandler.CachedMachineRecipe) r).getRecipe()).collect(Collectors.toList());
    }

    private static List<MachineProcessor> usage(String id, Object... ingredients) {
        MachineRecipeHandler handler = new MachineRecipeHandler();
        handler.loadUsageRecipes(id, ingredients);
        return handler.arecipes.stream().map(r -> ((MachineRecipeHandler.CachedMachineRecipe) r).getRecipe()).collect(Collectors.toList());
    }

    /**
     * Called with no arguments it gives the empty list used for lookups that must find nothing.
     */
    private static List<MachineProcessor> list(MachineProcessor... recipes) {
        List<MachineProcessor> list = new ArrayList<>();
        java.util.Collections.addAll(list, recipes);
        return list;
    }

    @Test
    public void craftingLookupFindsTheRecipesThatMakeAnItemOrFluid() {
        assertEquals(list(grinder), crafting("item", new ItemStack(DUST)));
        // NUGGET is only a random output, yet the grinder is found, so random outputs are searched
        // as well as fixed ones.
        assertEquals(list(grinder), crafting("item", new ItemStack(NUGGET)));
        // GEM is both a grinder output and the boiler output; the expected order is grinder then
        // boiler, the order in which they were built.
        assertEquals(list(grinder, boiler), crafting("item", new ItemStack(GEM)));
        assertEquals(list(boiler), crafting("liquid", new FluidStack(FluidRegistry.LAVA, 1)));
        assertEquals(list(boiler), crafting("item", new ItemStack(Items.field_151129_at)));
        // ORE is only ever an input, so a crafting lookup finds nothing.
        assertEquals(list(), crafting("item", new ItemStack(ORE)));
        assertEquals(list(), crafting("item", new ItemStack(Items.field_151131_as)));
    }

    @Test
    public void usageLookupFindsTheRecipesThatTakeAnItemOrFluid() {
        // GEM matches the grinder through its catalyst slot, so catalysts count as ingredients for
        // usage lookups.
        assertEquals(list(grinder), usage("item", new ItemStack(ORE, 2)));
        assertEquals(list(grinder), usage("item", new ItemStack(GEM)));
        assertEquals(list(boiler), usage("item", new ItemStack(DUST)));
        assertEquals(list(boiler), usage("liquid", new FluidStack(FluidRegistry.WATER, 1)));
        assertEquals(list(boiler), usage("item", new ItemStack(Items.field_151131_as)));
        // NUGGET is made but never taken, so no recipe uses it.
        assertEquals(list(), usage("item", new ItemStack(NUGGET)));
    }

    @Test
    public void theRecipeIdListsAllRecipesOrTheOpenMachinesOnly() {
        // With no screen open, the 'extramachines' id lists every recipe of every machine.
        assertEquals(list(grinder, boiler), crafting("extramachines"));
        MachineTileEntity tile = new MachineTileEntity();
        tile.setMachineType(MachineRegistry.get("example_fluid"));
        // An open MachineGui for an example_fluid tile narrows the same lookup to that machine's
        // recipes.
        Minecraft.func_71410_x().field_71462_r = new MachineGui(new MachineContainer(new net.minecraft.entity.player.EntityPlayerMP(new net.minecraft.world.World(), "Steve"), tile));
        assertEquals(list(boiler), crafting("extramachines"));
        // Reset so the open screen does not leak into other tests.
        Minecraft.func_71410_x().field_71462_r = null;
        // The NEI config loaded in start must have put MachineGui first among the GUI overlays.
        assertEquals(MachineGui.class, API.getGuiOverlays().get(0).gui);
    }

    @Test
    public void aCachedRecipeShowsItsStacksWithTheirChances() {
        // By the tooltips below, the three item slots are the ORE input with its 25% consume
        // chance, the GEM catalyst with no chance line, and the 50% GEM output; the second extra
        // stack carries both random outputs as permutations.
        MachineRecipeHandler.CachedMachineRecipe cached = new MachineRecipeHandler().new CachedMachineRecipe(grinder);
        assertEquals(3, cached.getItemSlotStacks().size());
        assertEquals(2, cached.getExtraStacks().size());
        assertEquals("[Consume chance: 25%]", tooltip(cached.getItemTooltips(), cached.getItemSlotStacks().get(0)));
        assertEquals("[]", tooltip(cached.getItemTooltips(), cached.getItemSlotStacks().get(1)));
        assertEquals("[Chance: 50%]", tooltip(cached.getItemTooltips(), cached.getItemSlotStacks().get(2)));
        PositionedStack random = cached.getExtraStacks().get(1);
        assertEquals(2, random.items.length);
        // The rendered permutation decides which weight the tooltip uses: 1 of 4 gives 25%, and 3
        // of 4 gives 75%.
        random.setPermutationToRender(0);
        assertEquals("[Chance: 25%]", tooltip(cached.getExtraTooltips(), random));
        random.setPermutationToRender(1);
        assertEquals("[Chance: 75%]", tooltip(cached.getExtraTooltips(), random));
        List<String> lines = new ArrayList<>();
        // Weights are relative: 0.1 out of 0.1 + 0.3 = 0.4 gives the same 25% as 1 out of 4.
        new ProductChanceDisplay(new WeightedOutputs(Arrays.asList(mt(NUGGET, 1).weight(0.1f), mt(DUST, 1).weight(0.3f)))).addTooltip(new ItemStack(NUGGET), lines);
        assertEquals("[Chance: 25%]", lines.toString());
    }

    @Test
    public void chancesAreFormattedAsPercentages() {
        // A zero total gives '??' instead of dividing by zero; 5 of 4 caps at 100; whole
        // percentages have no decimals; 1 of 3 shows two decimals as 33.33; 1 of 100000 is 0.001%,
        // below two decimals, so it shows '< 0.01'.
        assertEquals("??", ProductChanceDisplay.formatChance(1, 0));
        assertEquals("0", ProductChanceDisplay.formatChance(0, 4));
        assertEquals("100", ProductChanceDisplay.formatChance(5, 4));
        assertEquals("25", ProductChanceDisplay.formatChance(1, 4));
        assertEquals("33.33", ProductChanceDisplay.formatChance(1, 3));
        assertEquals("< 0.01", ProductChanceDisplay.formatChance(1, 100_000));
    }

    @Test
    public void aTankShowsItsFluidAndOpensItsRecipesWhenClicked() {
        // Opening the crafting GUI for lava queues a request; the newest request holds the GUI,
        // and its first handler is the machine handler showing the boiler.
        assertTrue(GuiCraftingRecipe.openRecipeGui("liquid", new FluidStack(FluidRegistry.LAVA, 1)));
        GuiRecipe gui = GuiRecipe.getRequests().get(GuiRecipe.getRequests().size() - 1).gui;
        MachineRecipeHandler handler = (MachineRecipeHandler) gui.currenthandlers.get(0);
        // The mouse position is offset from the GUI's left and top edges to a point the test
        // expects to fall on the boiler's water input tank.
        GuiDraw.setMousePosition(gui.field_147003_i + 50, gui.field_147009_r + 34 + 13 + 2);
        // The tank tooltip shows the recipe's 500 mB against 10000 mB, which the test expects as
        // the tank capacity.
        assertEquals("[Water: 500/10000 mB]", handler.handleTooltip(gui, new ArrayList<>(), 0).toString());
        // Button 1 on the tank opens a usage lookup for its fluid, which is queued as a new
        // request with one handler.
        assertTrue(handler.mouseClicked(gui, 1, 0));
        GuiRecipe.Request request = GuiRecipe.getRequests().get(GuiRecipe.getRequests().size() - 1);
        assertEquals("usage liquid[500mB water] (1 handlers)", request.toString());
    }

    /**
     * The map is keyed by the PositionedStack object, so the caller must pass the same instance
     * the cached recipe returned.
     */
    private static String tooltip(Map<PositionedStack, ChanceOutput> tooltips, PositionedStack stack) {
        List<String> lines = new ArrayList<>();
        tooltips.get(stack).addTooltip(stack.item, lines);
        return lines.toString();
    }
}

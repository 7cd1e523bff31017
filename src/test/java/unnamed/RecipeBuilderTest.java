/*
 * Checks the script-facing RecipeBuilder on a server host with IC2 loaded, plus a fourth machine,
 * sink, whose config is written before loading. Before each test the script state is reloaded and
 * the error log is cleared, so error indexes count from zero within a test. A valid build adds one
 * recipe whose fields are read back, and each refused build must log one message and leave every
 * machine without recipes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestHost.DUST;
import static unnamed.TestHost.GEM;
import static unnamed.TestHost.ORE;
import static unnamed.TestHost.mt;

import cpw.mods.fml.relauncher.Side;

import java.util.Collections;

import minetweaker.MineTweakerAPI;
import minetweaker.MineTweakerImplementationAPI;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecipeBuilderTest {

    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        // machines.json lists four machines, and sink's file declares a single item input slot and
        // nothing else, so it has no output slots.
        TestHost.load(tmp.getRoot(), Side.SERVER, true,
                "machines.json", "[\"example\", \"example_fluid\", \"example_energy\", \"sink\"]",
                "machines/sink.json", "{\"name\": \"sink\", \"item-input-slots\": [{\"x\": 1, \"y\": 1}]}");
    }

    @Before
    public void clear() {
        MineTweakerImplementationAPI.reload();
        MineTweakerAPI.clearLog();
    }

    @Test
    public void aScriptAddsARecipeAndAReloadRemovesIt() {
        ILiquidStack water = MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 500));
        // Weights land in different fields: the catalyst weight 0.5 becomes its catalyst chance,
        // and the random output weight 2 is the only entry, so randomOutput always gives GEM.
        RecipeBuilder.builder("example_fluid", 40).addInputs(mt(ORE, 2)).addCatalystInputs(mt(GEM, 1).weight(0.5f))
                .addOutputs(mt(DUST, 3)).addFluidInputs(water).addFluidOutputs(water).addRandomOutputs(mt(GEM, 1).weight(2)).build();

        assertEquals(Collections.emptyList(), MineTweakerAPI.getErrors());
        MachineProcessor recipe = MachineRegistry.get("example_fluid").getRecipes().toImmutableList().get(0);
        assertEquals(40, recipe.getProcessTime());
        assertEquals(2, recipe.getItemIngredients().get(0).getAmount());
        assertEquals(0.5f, recipe.getCatalystChances().get(0), 0f);
        assertEquals("3xtest:dust@0", recipe.getOutputStacks().get(0).toString());
        // The fluid output reports 500 mB, the amount of the water stack passed in.
        assertEquals(500, recipe.getOutputFluidStacks().get(0).amount);
        assertEquals("test:gem", ExtraMachinesSupport.toNativeItemStack(recipe.getWeightedOutputs().randomOutput()).func_77973_b().toString());

        // A reload removes the script recipe, leaving the machine empty.
        MineTweakerImplementationAPI.reload();
        assertTrue(MachineRegistry.get("example_fluid").getRecipes().toImmutableList().isEmpty());
    }

    @Test
    public void theBuilderRefusesRecipesThatDoNotFitTheMachine() {
        // Mode names appear upper-cased in the messages: 'steam' is reported as 'STEAM' and not
        // found, while 'eu' passes the mode check and fails only on its zero rate.
        assertRefused(RecipeBuilder.builder("example", 10, "steam", 1), "Cannot find energy mode 'STEAM'! Ignored.");
        assertRefused(RecipeBuilder.builder("example", 10, "EU", 1), "Machine 'example' has 'NONE' energy mode, but recipe has 'EU' energy mode! Ignored.");
        assertRefused(RecipeBuilder.builder("example_energy", 10, "eu", 0), "Machine 'example_energy' has 'EU' energy mode, but recipe has '0' energy per tick, must be > 0! Ignored.");
        // Five inputs exceed the example machine's four input slots.
        assertRefused(RecipeBuilder.builder("example", 10).addInputs(mt(ORE, 1), mt(ORE, 1), mt(ORE, 1), mt(ORE, 1), mt(ORE, 1)),
                "Machine 'example' has 4 input slots, but recipe has 5 inputs! Ignored.");
        assertRefused(RecipeBuilder.builder("example_energy", 10, "EU", 5).addCatalystInputs(mt(GEM, 1)),
                "Machine 'example_energy' has 0 catalyst slots, but recipe has 1 catalyst input! Ignored.");
        assertRefused(RecipeBuilder.builder("sink", 10).addOutputs(mt(DUST, 1)), "Machine 'sink' has 0 output slots, but recipe has 1 outputs! Ignored.");
        assertRefused(RecipeBuilder.builder("sink", 10).addRandomOutputs(mt(DUST, 1).weight(1)), "Machine 'sink' does NOT have output slots, but recipe has random outputs! Ignored.");
        ILiquidStack water = MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 1));
        assertRefused(RecipeBuilder.builder("example_fluid", 10).addFluidInputs(water, water, water), "Machine 'example_fluid' has 2 fluid input slots, but recipe has 3 fluid input! Ignored.");
        assertRefused(RecipeBuilder.builder("example_fluid", 10).addFluidOutputs(water, water), "Machine 'example_fluid' has 1 fluid output slots, but recipe has 2 fluid output! Ignored.");

        // The nine refusals above hold error indexes 0 to 8, so these two land at 9 and 10;
        // addInput and addOutput log at once, with no build call.
        RecipeBuilder.builder("example", 10).addInput("ore").addOutput(null);
        assertEquals("[ExtraMachines] Invalid input type ore(class java.lang.String)! Ignored.", MineTweakerAPI.getErrors().get(9));
        assertEquals("[ExtraMachines] Invalid output type null(null)! Ignored.", MineTweakerAPI.getErrors().get(10));
    }

    /**
     * The log size is read first so that the message this build adds is found at that index; the
     * loop then checks that no machine kept a recipe, which depends on clear having emptied them
     * all.
     */
    private static void assertRefused(RecipeBuilder builder, String error) {
        int before = MineTweakerAPI.getErrors().size();
        builder.build();
        assertEquals("[ExtraMachines] " + error, MineTweakerAPI.getErrors().get(before));
        for (MachineRecipeData machine : MachineRegistry.getAll()) {
            assertTrue(machine.getRecipes().toImmutableList().isEmpty());
        }
    }
}

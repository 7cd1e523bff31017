/*
 * Drives machine tiles on a server-side host with IC2 present, placing them in a World and
 * advancing it tick by tick to check recipe timing, item and fluid transfer, chances, output
 * space, transformers, energy use and saving. JUnit makes a new instance per test, so each test
 * gets a fresh world, and the @Before reload clears script recipes so each test sees only the
 * recipes it builds. The slot numbers follow the layouts the assertions rely on: inputs start at
 * 0, the example machine's catalyst is slot 4 and its outputs start at 6, and the energy machine's
 * output is slot 4.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.TestHost.DUST;
import static unnamed.TestHost.GEM;
import static unnamed.TestHost.ORE;
import static unnamed.TestHost.mt;
import static unnamed.TestHost.place;
import static unnamed.TestHost.tick;

import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import minetweaker.MineTweakerImplementationAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessingTest {

    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The smallest positive float, used as a weight so small that the assertions treat its chance
     * as never passing.
     */
    private static final float NEVER = Float.MIN_VALUE;

    private final World world = new World();

    @BeforeClass
    public static void start() throws Exception {
        TestHost.load(tmp.getRoot(), Side.SERVER, true);
    }

    @Before
    public void clear() {
        // Clears recipes built by earlier tests, so index 0 lookups and recipe matching see only
        // this test's recipes.
        MineTweakerImplementationAPI.reload();
    }

    @Test
    public void aMachineTakesInputsAndMakesOutputsWhenTheRecipeTimeIsDone() {
        // A 20-tick recipe: 2 ORE plus 400 mB water make 3 DUST plus 100 mB lava.
        RecipeBuilder.builder("example_fluid", 20).addInputs(mt(ORE, 2)).addOutputs(mt(DUST, 3))
                .addFluidInputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 400)))
                .addFluidOutputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 100))).build();
        MachineTileEntity tile = place(world, "example_fluid", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 5));
        // 1000 mB of water goes in; after one run 600 remain, because 400 are consumed.
        tile.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.WATER, 1000), true);

        // After 19 ticks the timer reads 19 and nothing is made; the 20th tick finishes the run,
        // resets the timer to 0, leaves 5 - 2 = 3 ORE and puts 3 DUST in slot 6.
        tick(world, 19);
        assertEquals(19, tile.getProcessTime());
        assertNull(tile.func_70301_a(6));
        tick(world, 1);
        assertEquals("3xtest:ore@0", tile.func_70301_a(0).toString());
        assertEquals("3xtest:dust@0", tile.func_70301_a(6).toString());
        assertEquals(600, tile.getInputFluidHandler().getSlot(0).amount);
        assertEquals(100, tile.getOutputFluidHandler().getSlot(0).amount);
        assertEquals(0, tile.getProcessTime());
        // The leftover 3 ORE and 600 mB still satisfy the recipe, so it restarts at once and 20
        // more ticks double the dust to 6.
        tick(world, 20);
        assertEquals("6xtest:dust@0", tile.func_70301_a(6).toString());
    }

    @Test
    public void chancesDecideWhatIsTakenAndWhatIsMade() {
        // Only the parts weighted NEVER should be skipped: the second ORE is kept, the GEM
        // catalyst stays, and the weighted GEM output is not made, while the unweighted ORE is
        // taken, DUST is made and the only random output, weight 1, is always chosen.
        RecipeBuilder.builder("example", 1).addInputs(mt(ORE, 1), mt(ORE, 1).weight(NEVER)).addCatalystInputs(mt(GEM, 1).weight(NEVER))
                .addOutputs(mt(DUST, 1), mt(GEM, 1).weight(NEVER)).addRandomOutputs(mt(GEM, 2).weight(1)).build();
        MachineTileEntity tile = place(world, "example", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 1));
        tile.func_70299_a(1, new ItemStack(ORE, 1));
        tile.func_70299_a(4, new ItemStack(GEM, 1));
        tick(world, 1);
        assertNull(tile.func_70301_a(0));
        assertEquals("1xtest:ore@0", tile.func_70301_a(1).toString());
        assertEquals("1xtest:gem@0", tile.func_70301_a(4).toString());
        assertEquals("1xtest:dust@0", tile.func_70301_a(6).toString());
        // The random GEM lands in slot 7 next to the DUST; the skipped GEM output takes no slot.
        assertEquals("2xtest:gem@0", tile.func_70301_a(7).toString());
        // A table with a single entry returns a result even when the weight is below 1.
        assertNotNull(new WeightedOutputs(Arrays.asList(mt(GEM, 1).weight(0.3f))).randomOutput());
    }

    @Test
    public void aRecipeWaitsUntilAllOutputsFit() {
        // A 5-tick recipe making 2 DUST, with 63 DUST already in output slot 6.
        RecipeBuilder.builder("example", 5).addInputs(mt(ORE, 1)).addOutputs(mt(DUST, 2)).build();
        MachineTileEntity tile = place(world, "example", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 1));
        tile.func_70299_a(6, new ItemStack(DUST, 63));
        // The 2 new DUST do not fit, so for 10 ticks the timer holds at the recipe length 5 and
        // the ORE is kept.
        tick(world, 10);
        assertEquals(5, tile.getProcessTime());
        assertEquals("1xtest:ore@0", tile.func_70301_a(0).toString());
        // Taking 10 out of slot 6 leaves 53; the next tick finishes the run, giving 53 + 2 = 55.
        tile.func_70298_a(6, 10);
        tick(world, 1);
        assertNull(tile.func_70301_a(0));
        assertEquals("55xtest:dust@0", tile.func_70301_a(6).toString());

        // Filling slots 7 to 11 with full GEM stacks leaves only slot 6, with 64 - 55 = 9 free for
        // DUST.
        for (int slot = 7; slot < 12; slot++) tile.func_70299_a(slot, new ItemStack(GEM, 64));
        // 5 + 4 = 9 fits but 5 + 5 = 10 does not; with the true flag the check only simulates, so
        // slot 6 still holds 55, as the last assertion shows.
        assertTrue(tile.getOutputHandler().insertAll(Arrays.asList(new ItemStack(DUST, 5), new ItemStack(DUST, 4)), true));
        assertFalse(tile.getOutputHandler().insertAll(Arrays.asList(new ItemStack(DUST, 5), new ItemStack(DUST, 5)), true));
        assertEquals("55xtest:dust@0", tile.func_70301_a(6).toString());
    }

    @Test
    public void anOutputThatNamesNoItemIsSkipped() {
        // An ore dictionary name with no items yields no stack and is skipped, so slot 6 stays
        // empty and the DUST lands in slot 7.
        RecipeBuilder.builder("example", 1).addInputs(mt(ORE, 1)).addOutputs(MineTweakerMC.getOreDict("nothing"), mt(DUST, 1)).build();
        MachineTileEntity tile = place(world, "example", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 1));
        tick(world, 1);
        assertNull(tile.func_70301_a(6));
        assertEquals("1xtest:dust@0", tile.func_70301_a(7).toString());
    }

    @Test
    public void aTransformedInputLeavesWhatItsTransformerMakesOfTheMachineStack() {
        // Wildcard metadata lets this input match a GEM of any damage, here damage 2.
        IItemStack anyGem = MineTweakerMC.getIItemStack(new ItemStack(GEM, 1, OreDictionary.WILDCARD_VALUE));
        // The proxy passes every IItemStack call to anyGem except two: it reports that it has
        // transformers, and its transform returns the machine's stack with damage one higher.
        IItemStack damaging = (IItemStack) Proxy.newProxyInstance(IItemStack.class.getClassLoader(), new Class<?>[]{IItemStack.class},
                (proxy, method, args) -> method.getName().equals("hasTransformers") ? Boolean.TRUE
                        : method.getName().equals("applyTransform") ? damaged((ItemStack) ((IItemStack) args[0]).getInternal())
                        : method.invoke(anyGem, args));
        RecipeBuilder.builder("example", 1).addInputs(damaging).addOutputs(mt(DUST, 1)).build();
        MachineTileEntity tile = place(world, "example", 0);
        tile.func_70299_a(0, new ItemStack(GEM, 1, 2));
        tick(world, 1);
        // The input is not simply consumed: slot 0 holds the transform result, with damage raised
        // from 2 to 3 and the count still 1.
        assertEquals("1xtest:gem@3", tile.func_70301_a(0).toString());
        assertEquals("1xtest:dust@0", tile.func_70301_a(6).toString());
    }

    private static IItemStack damaged(ItemStack stack) {
        // Keeps the item and count, and adds 1 to the metadata read from the given stack.
        return MineTweakerMC.getIItemStack(new ItemStack(stack.func_77973_b(), stack.field_77994_a, stack.func_77960_j() + 1));
    }

    @Test
    public void aPoweredMachineDrawsEnergyEachTickAndWaitsWhileShort() {
        // A 4-tick recipe that draws 30 EU per tick.
        RecipeBuilder.builder("example_energy", 4, "EU", 30).addInputs(mt(ORE, 1)).addOutputs(mt(DUST, 1)).build();
        MachineTileEntity tile = place(world, "example_energy", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 1));
        // With 100 EU stored, three ticks use 90 and leave 10, less than the 30 a tick needs, so
        // the timer stops at 3 for the remaining 7 ticks.
        tile.injectEnergy(ForgeDirection.UNKNOWN, 100, 32);
        tick(world, 10);
        assertEquals(3, tile.getProcessTime());
        assertEquals(10, tile.getEnergyHandler().getEnergyStored());
        // 20 more makes 30, enough for the last tick, and the DUST appears in slot 4.
        tile.injectEnergy(ForgeDirection.UNKNOWN, 20, 32);
        tick(world, 1);
        assertEquals("1xtest:dust@0", tile.func_70301_a(4).toString());
    }

    @Test
    public void aMachineLoadedMidRecipeFinishesAtTheSameTickAsOneNeverSaved() {
        // Two 10-tick recipes on the same machine with ORE first, so the loaded tile must resolve
        // the saved recipe to the registered instance at index 0, not to a copy.
        RecipeBuilder.builder("example", 10).addInputs(mt(ORE, 1)).addOutputs(mt(DUST, 1)).build();
        RecipeBuilder.builder("example", 10).addInputs(mt(GEM, 1)).addOutputs(mt(DUST, 1)).build();
        MachineTileEntity tile = place(world, "example", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 1));
        tick(world, 4);
        NBTTagCompound tag = new NBTTagCompound();
        // The running tile's state is saved after 4 ticks, and a fresh tile reads it back with
        // timer 4.
        tile.func_145841_b(tag);

        MachineTileEntity loaded = new MachineTileEntity();
        loaded.func_145839_a(tag);
        assertEquals(4, loaded.getProcessTime());
        assertSame(MachineRegistry.get("example").getRecipes().toImmutableList().get(0), loaded.getProcessor());
        // The loaded tile goes at x=1 so both tiles tick in the same world; 4 + 5 leaves neither
        // finished, and the 10th tick finishes both together.
        world.func_147455_a(1, 64, 0, loaded);
        tick(world, 5);
        assertNull(tile.func_70301_a(6));
        assertNull(loaded.func_70301_a(6));
        tick(world, 1);
        assertEquals("1xtest:dust@0", tile.func_70301_a(6).toString());
        assertEquals("1xtest:dust@0", loaded.func_70301_a(6).toString());

        // After two ticks of a new ORE run the input is swapped for GEM; one tick later the timer
        // reads 1, so the recipe change restarts the count instead of carrying 2 over.
        loaded.func_70299_a(0, new ItemStack(ORE, 1));
        tick(world, 2);
        loaded.func_70299_a(0, new ItemStack(GEM, 1));
        tick(world, 1);
        assertEquals(1, loaded.getProcessTime());
    }
}

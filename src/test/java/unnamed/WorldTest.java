/*
 * Tests that run the mod's machine blocks and tile entities inside a world from TestHost, covering
 * placement, GUI opening, drops, automation, tanks, IC2 energy, saving and tooltips. The class
 * setup writes the machine definitions once into a temporary folder, and each test then gets its
 * own World. Before each test, MineTweaker is reloaded and the ore-to-dust recipes are added
 * again, so fluid recipes that one test adds do not leak into the next. A machine placed with
 * index 0 sits at (0, 64, 0), which is where the tests break it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestHost.DUST;
import static unnamed.TestHost.GEM;
import static unnamed.TestHost.ORE;
import static unnamed.TestHost.mt;
import static unnamed.TestHost.place;
import static unnamed.TestHost.tick;

import cpw.mods.fml.relauncher.Side;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.core.IC2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minetweaker.MineTweakerImplementationAPI;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldTest {

    /**
     * JUnit creates this folder before the BeforeClass method runs and deletes it after the last
     * test, so the config files written under its root live for the whole class.
     */
    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * world.
     */
    private final World world = new World();

    @BeforeClass
    public static void start() throws Exception {
        // After the fixed arguments come pairs of path and file content; "single" has two input
        // slots, one output slot, and allows item insertion only into empty slots.
        TestHost.load(tmp.getRoot(), Side.SERVER, true,
                "machines.json", "[\"example\", \"example_fluid\", \"example_energy\", \"single\"]",
                "machines/single.json", "{\"name\": \"single\", \"item-input-slots\": [{\"x\": 1, \"y\": 1}, {\"x\": 2, \"y\": 1}],"
                        + " \"item-output-slots\": [{\"x\": 3, \"y\": 1}], \"insert-item-only-empty-slots\": true}");
    }

    @Before
    public void clear() {
        // The reload drops recipes registered through MineTweaker, so each test starts with only
        // the two recipes below.
        MineTweakerImplementationAPI.reload();
        RecipeBuilder.builder("example", 10).addInputs(mt(ORE, 1)).addOutputs(mt(DUST, 1)).build();
        RecipeBuilder.builder("single", 10).addInputs(mt(ORE, 1)).addOutputs(mt(DUST, 1)).build();
    }

    @Test
    public void aPlacedMachineFacesThePlayerAndOpensItsGuiOnRightClick() {
        // Each machine's block is registered as "extramachines:" followed by the machine name.
        Block block = Block.func_149684_b("extramachines:example");
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
        player.field_70177_z = 90;
        place(world, "example", 0);
        block.func_149689_a(world, 0, 64, 0, player, new ItemStack(block));
        // With a yaw of 90 the block gets metadata 5, which is ForgeDirection EAST; after the
        // pitch is set to 60 it gets 1, which is UP.
        assertEquals(5, world.func_72805_g(0, 64, 0));
        player.field_70125_A = 60;
        block.func_149689_a(world, 0, 64, 0, player, new ItemStack(block));
        assertEquals(1, world.func_72805_g(0, 64, 0));

        player.func_70095_a(true);
        // While sneaking, a right-click still returns true but opens no container, and a
        // FakePlayer gets none either.
        assertTrue(block.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        assertNull(player.field_71070_bA);
        FakePlayer fake = new FakePlayer(world, "[Pipe]");
        block.func_149727_a(world, 0, 64, 0, fake, 1, 0, 0, 0);
        assertNull(fake.field_71070_bA);
        player.func_70095_a(false);
        block.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0);
        assertEquals(MachineContainer.class, player.field_71070_bA.getClass());
        assertEquals(AbstractGuiMod.renderId, block.func_149645_b());
    }

    @Test
    public void aBrokenMachineDropsItsContents() {
        MachineTileEntity tile = place(world, "example", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 5));
        tile.func_70299_a(7, new ItemStack(GEM, 2));
        // Setting the block to air spills the contents as EntityItems, and a stack may be split
        // across several entities, so the test sums the counts (5 ore + 2 gem = 7) and does not
        // count entities.
        world.func_147468_f(0, 64, 0);
        List<String> dropped = new ArrayList<>();
        for (Entity entity : world.getLoadedEntities()) {
            dropped.add(((EntityItem) entity).func_92059_d().toString());
        }
        // ItemStack.toString has the form "countxname@damage", so the count is the text before the
        // first 'x'.
        assertEquals(7, dropped.stream().mapToInt(s -> Integer.parseInt(s.substring(0, s.indexOf('x')))).sum());
        assertTrue(dropped.stream().allMatch(s -> s.endsWith("test:ore@0") || s.endsWith("test:gem@0")));
    }

    @Test
    public void automationInsertsWhatARecipeTakesAndExtractsOnlyOutputs() {
        MachineTileEntity tile = place(world, "example", 0);
        // Ore goes into input slot 0 because a recipe takes it, and gem is refused; output slot 6
        // takes nothing but can be extracted, and input slot 0 cannot.
        assertTrue(tile.func_102007_a(0, new ItemStack(ORE, 3), 1));
        assertFalse(tile.func_102007_a(0, new ItemStack(GEM, 1), 1));
        assertFalse(tile.func_102007_a(6, new ItemStack(DUST, 1), 1));
        assertTrue(tile.func_102008_b(6, new ItemStack(DUST, 1), 0));
        assertFalse(tile.func_102008_b(0, new ItemStack(ORE, 1), 0));
        assertEquals(12, tile.func_94128_d(0).length);

        MachineTileEntity single = place(world, "single", 1);
        // With insertion limited to empty slots, a stack of 2 ore is refused while 1 is accepted,
        // and once slot 0 holds ore a further ore is refused.
        assertFalse(single.func_102007_a(0, new ItemStack(ORE, 2), 1));
        assertTrue(single.func_102007_a(0, new ItemStack(ORE, 1), 1));
        single.func_70299_a(0, new ItemStack(ORE, 1));
        single.func_70299_a(2, new ItemStack(DUST, 1));
        assertFalse(single.func_102007_a(0, new ItemStack(ORE, 1), 1));
        // Slot 0 is filled, so it drops out of the side's accessible slots and the list starts
        // with input 1 and output 2.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(single.func_94128_d(0)[0], single.func_94128_d(0)[1]));
    }

    @Test
    public void inputTanksTakeWhatARecipeTakesAndOutputTanksAreOnlyDrained() {
        RecipeBuilder.builder("example_fluid", 1).addFluidInputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 100)))
                .addFluidOutputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 30))).build();
        MachineTileEntity tile = place(world, "example_fluid", 0);
        // Lava is refused because no recipe takes it, and the output handler refuses every fill.
        assertEquals(0, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 1000), true));
        assertEquals(1000, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true));
        assertEquals(0, tile.getOutputFluidHandler().fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 10), true));
        // One tick runs the recipe once: 1000 - 100 leaves 900 water in the input tank and puts 30
        // lava in the output tank.
        tick(world, 1);
        FluidTankInfo[] info = tile.getTankInfo(ForgeDirection.UP);
        assertEquals(3, info.length);
        assertEquals(900, info[0].fluid.amount);
        assertEquals(10_000, info[1].capacity);
        assertEquals(30, info[2].fluid.amount);
        // The drain takes 20 of the 30 lava and leaves 10; a drain that asks for water gets null.
        assertEquals(20, tile.drain(ForgeDirection.DOWN, 20, true).amount);
        assertNull(tile.drain(ForgeDirection.DOWN, new FluidStack(FluidRegistry.WATER, 20), true));
        assertEquals(10, tile.getOutputFluidHandler().getSlot(0).amount);
    }

    @Test
    public void anEuMachineJoinsTheEnergyNetAndTakesEnergyUpToItsCapacity() {
        // Clearing the recorded events makes the load and unload events land at indices 0 and 1.
        MinecraftForge.EVENT_BUS.clearPostedEvents();
        MachineTileEntity tile = place(world, "example_energy", 0);
        // The machine joins the energy net through a queued IC2 callback and not during placement,
        // so the callbacks must run before the check.
        IC2.tickHandler.runCallbacks();
        assertTrue(tile.isAddedToEnergyNet());
        assertTrue(MinecraftForge.EVENT_BUS.getPostedEvents().get(0) instanceof EnergyTileLoadEvent);
        assertEquals(10_000, tile.getDemandedEnergy(), 0);
        // Capacity is 10,000, so injecting 12,000 returns the surplus of 2,000 and leaves no
        // demand.
        assertEquals(2_000, tile.injectEnergy(ForgeDirection.UP, 12_000, 32), 0);
        assertEquals(0, tile.getDemandedEnergy(), 0);
        world.func_147468_f(0, 64, 0);
        assertTrue(MinecraftForge.EVENT_BUS.getPostedEvents().get(1) instanceof EnergyTileUnloadEvent);
        assertFalse(place(world, "example", 1).acceptsEnergyFrom(null, ForgeDirection.UP));
    }

    @Test
    public void aSavedMachineKeepsItsItemsFluidsAndEnergy() {
        MachineTileEntity tile = place(world, "example_energy", 0);
        tile.func_70299_a(0, new ItemStack(ORE, 3));
        tile.injectEnergy(ForgeDirection.UP, 700, 32);
        MachineTileEntity fluid = place(world, "example_fluid", 1);
        // The water recipe is added before the fill because tanks accept only fluids that some
        // recipe takes.
        RecipeBuilder.builder("example_fluid", 1).addFluidInputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 100))).build();
        fluid.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 250), true);

        MachineTileEntity loaded = new MachineTileEntity();
        NBTTagCompound tag = new NBTTagCompound();
        // The NBT write and read round trip into a fresh tile must keep the items, the stored
        // energy and the tank contents.
        tile.func_145841_b(tag);
        loaded.func_145839_a(tag);
        assertEquals("3xtest:ore@0", loaded.func_70301_a(0).toString());
        assertEquals(700, loaded.getEnergyHandler().getEnergyStored());
        MachineTileEntity loadedFluid = new MachineTileEntity();
        tag = new NBTTagCompound();
        fluid.func_145841_b(tag);
        loadedFluid.func_145839_a(tag);
        assertEquals(250, loadedFluid.getInputFluidHandler().getSlot(0).amount);

        MachineTileEntity client = new MachineTileEntity();
        // The description packet on its own is enough for a blank tile to recover its machine
        // type.
        client.onDataPacket(null, (S35PacketUpdateTileEntity) fluid.func_145844_m());
        assertEquals("example_fluid", client.getMachineType().getMachineName());
    }

    @Test
    public void theItemTooltipListsTheMachine() {
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
        // This sets the player to creative mode.
        player.field_71075_bZ.field_75098_d = true;
        Block block = Block.func_149684_b("extramachines:example_energy");
        List<String> lines = new ArrayList<>();
        // Building the tooltip adds one "label: value" line for each machine property, in a fixed
        // order.
        new ItemStack(block).func_77973_b().func_77624_a(new ItemStack(block), player, lines, true);
        assertEquals(Arrays.asList("Name: example_energy", "Energy mode: EU", "Energy capacity: 10000", "Input slots: 4", "Catalyst slots: 0",
                "Output slots: 6", "Input fluids: 0", "Output fluids: 0", "Recipes: 0"), lines);
    }
}

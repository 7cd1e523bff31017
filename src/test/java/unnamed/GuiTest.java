/*
 * Drives a machine's GUI across the server and client in one process. start loads the mod on the
 * client with IC2, loads the language and icons, and adds a 100-tick recipe turning one ore into
 * one dust; each test then opens a machine through open, changes it on the server, syncs the
 * container, and draws the client screen at a mouse point, matching the recorded GuiDraw calls as
 * strings. JUnit makes a new instance per test, so every test gets its own worlds and player.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestHost.DUST;
import static unnamed.TestHost.GEM;
import static unnamed.TestHost.ORE;
import static unnamed.TestHost.mt;
import static unnamed.TestHost.place;
import static unnamed.TestHost.tick;

import codechicken.lib.gui.GuiDraw;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuiTest {

    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    private final World world = new World();
    private final World clientWorld = new World(true);
    private final EntityPlayerMP player = new EntityPlayerMP(world, "Steve");

    @BeforeClass
    public static void start() throws Exception {
        TestHost.load(tmp.getRoot(), Side.CLIENT, true);
        I18n.loadLanguage("extramachines");
        Minecraft.func_71410_x().getBlockTextureMap().registerBlockIcons();
        RecipeBuilder.builder("example", 100).addInputs(mt(ORE, 1)).addOutputs(mt(DUST, 1)).build();
    }

    /** Places the machine in both worlds and opens its GUI for the player, on the server and on the client. */
    private MachineContainer open(String machine) {
        // The same machine is placed in both worlds so the client screen has a block to show.
        MachineTileEntity tile = place(world, machine, 0);
        place(clientWorld, machine, 0);
        Minecraft.func_71410_x().field_71441_e = clientWorld;
        Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP(clientWorld, "Steve");
        Minecraft.func_71410_x().field_71439_g.func_70107_b(0, 65, 0);
        player.func_70107_b(0, 65, 0);
        // Right-clicking the block in the server world opens the container, which the player then
        // holds.
        world.func_147439_a(0, 64, 0).func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0);
        return (MachineContainer) player.field_71070_bA;
    }

    private static List<String> drawAt(int mouseX, int mouseY) {
        // Earlier calls are cleared so the list holds only what this one draw produced.
        GuiDraw.clearCalls();
        GuiDraw.setMousePosition(mouseX, mouseY);
        Minecraft.func_71410_x().field_71462_r.func_73863_a(mouseX, mouseY, 0);
        return GuiDraw.getCalls().stream().map(Object::toString).collect(Collectors.toList());
    }

    @Test
    public void theClientScreenShowsTheProgressTheServerSends() {
        MachineContainer container = open("example");
        MachineTileEntity tile = container.getInventory();
        tile.func_70299_a(0, new ItemStack(ORE, 1));
        tick(world, 50);
        // After one ore and 50 ticks of the 100-tick recipe, progress is 50 of 100, shown as 50%;
        // 50 ticks at 20 a second is 2.5 seconds, shown as 00:00:02.
        container.func_75142_b();

        MachineGui screen = (MachineGui) Minecraft.func_71410_x().field_71462_r;
        assertEquals(50, screen.getContainer().getInventory().getProcessTime());
        // The mouse at 87,42 from the top-left draws the percentage at 87,40 and the tip at 97,40.
        List<String> calls = drawAt(screen.getGuiLeft() + 87, screen.getGuiTop() + 42);
        assertTrue(calls.toString(), calls.contains("drawStringC[50%, 87, 40, 0, false]"));
        assertTrue(calls.toString(), calls.contains("drawMultilineTip[97, 40, [Progress: 50%, 00:00:02]]"));
    }

    @Test
    public void theServerSendsOnlyWhenTheBytesChanged() {
        MachineContainer container = open("example");
        List<String> log = NetworkRegistry.INSTANCE.getChannels().get("extramachines").getDeliveryLog();
        int sent = log.size();
        // A sync with nothing changed must add nothing to the delivery log, and one tick of work
        // must add exactly one delivery.
        container.func_75142_b();
        assertEquals(sent, log.size());
        container.getInventory().func_70299_a(0, new ItemStack(ORE, 1));
        tick(world, 1);
        container.func_75142_b();
        assertEquals(sent + 1, log.size());

        // Once a second player listens, a change brings one delivery per player, the two identical
        // but for the name.
        container.func_75132_a(new EntityPlayerMP(world, "Alex"));
        tick(world, 1);
        container.func_75142_b();
        assertEquals(sent + 3, log.size());
        assertEquals(log.get(sent + 1).replace("Steve", "Alex"), log.get(sent + 2));
    }

    @Test
    public void theEnergyTooltipShowsWhatTheServerHolds() {
        MachineContainer container = open("example_energy");
        // 700 EU injected shows as 700/10000 in the energy tooltip.
        container.getInventory().injectEnergy(ForgeDirection.UP, 700, 32);
        container.func_75142_b();
        MachineGui screen = (MachineGui) Minecraft.func_71410_x().field_71462_r;
        List<String> calls = drawAt(screen.getGuiLeft() + 86, screen.getGuiTop() + 60);
        assertTrue(calls.toString(), calls.contains("drawMultilineTip[99, 55, [700/10000]]"));
    }

    @Test
    public void theTankTooltipShowsTheFluidTheServerHolds() {
        // A water recipe for the fluid machine is registered before filling, so its input tank has
        // a recipe that takes water.
        RecipeBuilder.builder("example_fluid", 10).addFluidInputs(minetweaker.api.minecraft.MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 1))).build();
        MachineContainer container = open("example_fluid");
        // 1500 mB of water is expected to show as 1500/10000 mB.
        container.getInventory().fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1500), true);
        container.func_75142_b();
        MachineGui screen = (MachineGui) Minecraft.func_71410_x().field_71462_r;
        List<String> calls = drawAt(screen.getGuiLeft() + 50, screen.getGuiTop() + 40);
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("drawMultilineTip") && c.endsWith("[Water: 1500/10000 mB]]")));
    }

    @Test
    public void shiftClickMovesStacksBetweenTheMachineAndThePlayer() {
        MachineContainer container = open("example");
        player.field_71071_by.func_70299_a(9, new ItemStack(ORE, 5));
        player.field_71071_by.func_70299_a(10, new ItemStack(GEM, 5));
        // Container slots 12 and 13 hold player slots 9 and 10: the ore moves into machine slot 0,
        // while the gem, which the only item recipe here does not take, stays put.
        container.func_82846_b(player, 12);
        container.func_82846_b(player, 13);
        assertEquals("5xtest:ore@0", container.getInventory().func_70301_a(0).toString());
        assertEquals("5xtest:gem@0", player.field_71071_by.func_70301_a(10).toString());

        container.getInventory().func_70299_a(6, new ItemStack(DUST, 2));
        // Shift-clicking machine slot 6 empties it and puts the two dust somewhere in the player's
        // inventory.
        container.func_82846_b(player, 6);
        assertNull(container.getInventory().func_70301_a(6));
        assertTrue(Arrays.stream(player.field_71071_by.field_70462_a).anyMatch(s -> s != null && s.toString().equals("2xtest:dust@0")));
    }
}

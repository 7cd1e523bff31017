/*
 * Loads the mod on a client host into an empty temporary folder and checks what start-up writes
 * and registers. Other tests call MachineRegistry.load directly on fresh folders to check
 * hand-written machine files and config errors. The shared config field is the start folder, and
 * read resolves names under its extramachines subfolder. The hand-written and failing loads use
 * their own folders, and the IC2 flag is set only around the load that needs it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prototype.extramachines.side.client.proxy.ClientProxy;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import minetweaker.MineTweakerAPI;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {

    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    private static File config;

    @BeforeClass
    public static void start() throws Exception {
        // A new empty subfolder, so start-up finds no machine files and must write the defaults.
        config = tmp.newFolder();
        TestHost.load(config, Side.CLIENT, false);
    }

    @Test
    public void startOnAnEmptyFolderWritesAndRegistersTheDefaultMachines() throws Exception {
        // The default list holds only example and example_fluid, indented by two spaces; in this
        // run without IC2 the example_energy file is not written.
        assertEquals("[\n  \"example\",\n  \"example_fluid\"\n]", read("machines.json"));
        assertTrue(new File(config, "extramachines/machines/example.json").exists());
        assertTrue(read("machines/example_fluid.json").contains("\"fluid-tank-texture\": \"textures/gui/fluid_tank.png\""));
        assertFalse(new File(config, "extramachines/machines/example_energy.json").exists());

        // Exactly these two blocks are registered under the mod id and machine name, while every
        // machine shares the one tile entity class.
        assertEquals(new HashSet<>(Arrays.asList("extramachines:example", "extramachines:example_fluid")), GameRegistry.getRegisteredBlocks().keySet());
        assertEquals(MachineTileEntity.class, GameRegistry.getRegisteredTileEntities().get("extramachines:machine"));
        assertEquals("ExtraMachines Mod Support", MineTweakerAPI.getClassRegistries().get(ExtraMachinesSupport.class.getName()));
        assertTrue(MineTweakerAPI.getRegisteredClasses().contains(RecipeBuilder.class));
        assertTrue(NetworkRegistry.INSTANCE.getChannels().containsKey("extramachines"));
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(ExtraMachines.instance) instanceof ClientProxy);
        assertTrue(ExtraMachines.getNetworkManager() instanceof com.prototype.extramachines.side.client.network.CNetworkManager);
        assertTrue(AbstractGuiMod.renderId > 0);

        // a second run reads the same files back
        String before = read("machines/example_fluid.json");
        // Loading again over the existing files must leave their text unchanged and still read two
        // fluid input tanks for example_fluid.
        MachineRegistry.load(config.toPath());
        assertEquals(before, read("machines/example_fluid.json"));
        assertEquals(2, MachineRegistry.get("example_fluid").getFluidInputTanks().size());
    }

    @Test
    public void aMachineAddedByHandIsRegisteredWithWhatItsFileSays() throws Exception {
        File dir = tmp.newFolder();
        // EU mode needs IC2, so the flag is set for this load and unset right after, so that later
        // loads see IC2 as absent.
        Loader.instance().setModLoaded("IC2");
        TestHost.write(dir, "machines.json", "[\"press\"]");
        // The input slot's capacity 16 overrides the default, while the output slot gives none and
        // reads 64.
        TestHost.write(dir, "machines/press.json", "{\"name\": \"press\", \"energy\": {\"mode\": \"EU\", \"capacity\": 500},"
                + " \"widgets\": [{\"id\": \"energy\", \"x\": 3, \"y\": 4}, {\"id\": \"progress\", \"x\": 5, \"y\": 6}],"
                + " \"item-input-slots\": [{\"x\": 1, \"y\": 2, \"capacity\": 16}], \"item-output-slots\": [{\"x\": 7, \"y\": 8}],"
                + " \"fluid-input-slots\": [{\"x\": 9, \"y\": 10, \"capacity\": 4000, \"fluid-tank-texture\": \"textures/gui/tank.png\"}],"
                + " \"texture-top\": \"t\", \"texture-bottom\": \"b\", \"texture-front\": \"f\", \"texture-back\": \"k\", \"texture-left\": \"l\", \"texture-right\": \"r\","
                + " \"insert-item-only-empty-slots\": true}");
        MachineRegistry.load(dir.toPath());
        Loader.instance().setModNotLoaded("IC2");

        // Loading replaces the registry contents, so afterwards press is the only machine.
        MachineRecipeData press = MachineRegistry.get("press");
        assertEquals(1, MachineRegistry.getAll().size());
        assertEquals(EnergyMode.EU, press.getEnergy().getMode());
        assertEquals(500, press.getEnergy().getCapacity());
        assertEquals(Arrays.asList(EnergyWidget.class, ProgressWidget.class), Arrays.asList(press.getWidgets().get(0).getClass(), press.getWidgets().get(1).getClass()));
        assertEquals(3, ((EnergyWidget) press.getWidgets().get(0)).getX());
        assertEquals("MachineSlotItem(super=MachineSlot(x=1, y=2, capacity=16))", press.getInputSlot(0).toString());
        assertEquals(64, press.getOutputSlot(0).getCapacity());
        assertTrue(press.getCatalystSlots().isEmpty());
        assertEquals(4000, press.getFluidInputTank(0).getCapacity());
        // The tank texture path gets the mod's resource domain as a prefix, and a scale texture
        // that is not given reads null.
        assertEquals("extramachines:textures/gui/tank.png", press.getFluidInputTank(0).getTankTexture().toString());
        assertNull(press.getFluidInputTank(0).getScaleTexture());
        assertEquals(Arrays.asList("t", "b", "f", "k", "l", "r"), Arrays.asList(press.getTextureTop(), press.getTextureBottom(), press.getTextureFront(), press.getTextureBack(), press.getTextureLeft(), press.getTextureRight()));
        assertTrue(press.isInsertOnlyIntoEmptySlots());
        assertTrue(press.hasFluids());
    }

    @Test
    public void loadingStopsOnAConfigError() throws Exception {
        // Each case uses its own folder: names must match the lowercase-and-underscore pattern, EU
        // needs IC2, which is not loaded here, capacity must be positive, widget ids must be
        // known, and a file's name must equal its listed name.
        assertLoadFails("Bad-Name", "{\"name\": \"Bad-Name\"}", "Dangerous machine name [regex: _a-z]: Bad-Name");
        assertLoadFails("eu", "{\"name\": \"eu\", \"energy\": {\"mode\": \"EU\", \"capacity\": 100}}", "Machine 'eu' with energy mode 'EU' require mod 'IC2'");
        assertLoadFails("zero", "{\"name\": \"zero\", \"energy\": {\"mode\": \"NONE\", \"capacity\": 0}}", "Capacity cannot negative or zero: 0");
        assertLoadFails("widget", "{\"name\": \"widget\", \"widgets\": [{\"id\": \"clock\", \"x\": 1, \"y\": 1}]}", "Unknown widget id: clock");
        assertLoadFails("listed", "{\"name\": \"other\"}", "Registry machine name and expected machine name not equal: 'listed' != 'other'");
    }

    /**
     * A normal return fails the test, and a RuntimeException must carry exactly the expected
     * message.
     */
    private static void assertLoadFails(String name, String json, String message) throws Exception {
        File dir = tmp.newFolder();
        TestHost.write(dir, "machines.json", "[\"" + name + "\"]");
        TestHost.write(dir, "machines/" + name + ".json", json);
        try {
            MachineRegistry.load(dir.toPath());
            fail("loaded " + json);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Reads as UTF-8 from the extramachines subfolder of the start folder.
     */
    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(new File(config, "extramachines/" + file).toPath()), "UTF-8");
    }
}

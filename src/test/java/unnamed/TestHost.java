/*
 * Shared setup for the tests. It registers three plain items, writes machine JSON under an
 * extramachines subfolder, loads the mod and fires pre-initialization, and wraps items as script
 * stacks. Tests then place machine blocks at y=64, z=0 and advance the world with tick.
 */
package unnamed;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;

/** Plays Forge and the world for the tests, as the example does. */
final class TestHost {

    /**
     * Registered when the class initializes, so every test that uses these constants has them
     * before its recipes name them.
     */
    static final Item ORE = Item.register("test:ore", new Item());
    static final Item DUST = Item.register("test:dust", new Item());
    static final Item GEM = Item.register("test:gem", new Item());

    private TestHost() {}

    /** Loads the mod as Forge would, with the given machine files (name, JSON) written first. */
    static ExtraMachines load(File config, Side side, boolean ic2, String... machineFiles) throws IOException {
        // MineTweaker is always marked loaded; IC2 only when the caller asks.
        Loader.instance().setModLoaded("MineTweaker3");
        if (ic2) {
            Loader.instance().setModLoaded("IC2");
        }
        // machineFiles alternates path and JSON, so it needs an even length; the files are written
        // before the mod loads so that loading sees them.
        for (int i = 0; i < machineFiles.length; i += 2) {
            write(config, machineFiles[i], machineFiles[i + 1]);
        }
        ExtraMachines mod = Loader.instance().loadMod(ExtraMachines.class, side);
        // The annotation table holds only ExtraMachinesSupport, which StartTest later finds
        // registered as a MineTweaker class registry.
        ASMDataTable asm = new ASMDataTable();
        asm.addClassAnnotations(ExtraMachinesSupport.class);
        Loader.instance().fireEvent(mod, new FMLPreInitializationEvent(config, asm, LogManager.getLogger("ExtraMachines")));
        return mod;
    }

    static void write(File config, String file, String json) throws IOException {
        // Paths are relative to config/extramachines; parent folders are created as needed, and an
        // existing file is overwritten.
        File target = new File(config, "extramachines/" + file);
        Files.createDirectories(target.getParentFile().toPath());
        Files.write(target.toPath(), json.getBytes("UTF-8"));
    }

    static IItemStack mt(Item item, int size) {
        return MineTweakerMC.getIItemStack(new ItemStack(item, size));
    }

    /** Places the machine's block in the world, as a player would, and hands its tile. */
    static MachineTileEntity place(World world, String machine, int x) {
        // Looks the block up as 'extramachines:' plus the machine name, sets it at (x, 64, 0),
        // then casts the tile found there.
        Block block = Block.func_149684_b("extramachines:" + machine);
        world.func_147465_d(x, 64, 0, block, 0, 3);
        return (MachineTileEntity) world.func_147438_o(x, 64, 0);
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }
}

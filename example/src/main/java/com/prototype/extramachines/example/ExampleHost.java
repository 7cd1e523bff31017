/*
 * Drives one scripted run of the mod outside the game, printing what each stage produced. main
 * reads the arguments, load creates the mod and fires its pre-init and post-init, runScript adds
 * machine recipes through RecipeBuilder, and runWorld places, fills and ticks one machine per
 * machine name; on the client side runGui, runNei and runExport follow in that order. The four
 * example items are static fields shared by every stage, so the recipes, the machines' contents,
 * the NEI lookups and the Forestry recipes all use the same stacks.
 */
package com.prototype.extramachines.example;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.GuiUsageRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import com.prototype.extramachines.common.integration.nei.MachineRecipeHandler;
import com.prototype.extramachines.common.integration.nei.NEIExtraMachinesConfig;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.core.IC2;

import forestry.api.recipes.RecipeManagers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.LogManager;

import unnamed.ChanceOutput;
import unnamed.ExtraMachines;
import unnamed.ExtraMachinesSupport;
import unnamed.FluidRecipeHandler;
import unnamed.MachineGui;
import unnamed.MachineTileEntity;
import unnamed.RecipeBuilder;

/**
 * The start: does the host's part for one run of the mod, and no more. It loads the mod as Forge would,
 * runs recipes as a MineTweaker script would, and places and ticks machines as the world would.
 *
 * <p>Usage: {@code ExampleHost <config dir> [--server] [--ic2] [--load-only]}</p>
 */
public final class ExampleHost {

    /**
     * Only static entry points live here, so no instance is ever made.
     */
    private ExampleHost() {}

    public static void main(String[] args) {
        List<String> flags = Arrays.asList(args);
        // The first argument is taken as the config directory only when it does not start with
        // "--": "ExampleHost --server" still loads from run/config, but on the server side.
        File config = new File(args.length > 0 && !args[0].startsWith("--") ? args[0] : "run/config");
        boolean ic2 = flags.contains("--ic2");
        // Any run without --server is a client run, so the three client-only stages at the end run
        // by default.
        Side side = flags.contains("--server") ? Side.SERVER : Side.CLIENT;
        load(config, side, ic2);
        // With --load-only the run stops after registration, so no recipe, world, screen, NEI
        // lookup or export happens.
        if (flags.contains("--load-only")) {
            return;
        }
        runScript(ic2);
        runWorld(ic2);
        // runGui, runNei and runExport all use the Minecraft client object, so a --server run
        // skips them.
        if (side == Side.CLIENT) {
            runGui();
            runNei();
            runExport();
        }
    }

    /** Forge's part: creates the mod, fills its instance and sided proxies, and fires pre-init and post-init. */
    public static ExtraMachines load(File config, Side side, boolean ic2) {
        // MineTweaker3 is always marked loaded, and IC2 only with --ic2; both are marked before
        // the mod is created and its events fire.
        Loader.instance().setModLoaded("MineTweaker3");
        if (ic2) {
            Loader.instance().setModLoaded("IC2");
        }
        ExtraMachines mod = Loader.instance().loadMod(ExtraMachines.class, side);
        // Pre-init is handed an ASM data table holding only the class annotations of
        // ExtraMachinesSupport.
        ASMDataTable asm = new ASMDataTable();
        asm.addClassAnnotations(ExtraMachinesSupport.class);
        // Pre-init is fired before post-init, in the order Forge uses.
        Loader.instance().fireEvent(mod, new FMLPreInitializationEvent(config, asm, LogManager.getLogger("ExtraMachines")));
        Loader.instance().fireEvent(mod, new FMLPostInitializationEvent());

        System.out.println("== Loaded on the " + side + " side, mods " + Loader.instance().getLoadedModIds());
        System.out.println("blocks:          " + GameRegistry.getRegisteredBlocks().keySet());
        System.out.println("tile entities:   " + GameRegistry.getRegisteredTileEntities());
        System.out.println("class registries:" + MineTweakerAPI.getClassRegistries() + " -> " + MineTweakerAPI.getRegisteredClasses());
        System.out.println("channels:        " + NetworkRegistry.INSTANCE.getChannels().keySet());
        System.out.println("GUI handler:     " + NetworkRegistry.INSTANCE.getGuiHandler(mod).getClass().getName());
        return mod;
    }

    /**
     * The items are registered once, when this class is first initialized, under the "example"
     * namespace.
     */
    static final Item ORE = Item.register("example:ore", new Item().func_77655_b("exampleOre"));
    static final Item DUST = Item.register("example:dust", new Item().func_77655_b("exampleDust"));
    static final Item GEM = Item.register("example:gem", new Item().func_77655_b("exampleGem"));
    static final Item TOOL = Item.register("example:tool", new Item().func_77655_b("exampleTool"));

    /** MineTweaker's part: the script below, as RecipeBuilder calls. */
    public static void runScript(boolean ic2) {
        // ORE must be in the "oreExample" ore dictionary entry before the first recipe below asks
        // for that entry.
        OreDictionary.registerOre("oreExample", ORE);
        IItemStack ore = MineTweakerMC.getIItemStack(new ItemStack(ORE));
        IItemStack dust = MineTweakerMC.getIItemStack(new ItemStack(DUST));
        IItemStack gem = MineTweakerMC.getIItemStack(new ItemStack(GEM));
        IItemStack tool = MineTweakerMC.getIItemStack(new ItemStack(TOOL));

        // The "example" recipe runs for 100 ticks and takes two of any "oreExample" item, with the
        // tool weighted 0.25 as a catalyst; it makes three dust, a gem weighted 0.5, and one of
        // the random outputs, weighted gem 1 to dust 3.
        RecipeBuilder.builder("example", 100)
                .addInputs(MineTweakerMC.getOreDict("oreExample").amount(2))
                .addCatalystInputs(tool.weight(0.25f))
                .addOutputs(dust.amount(3), gem.weight(0.5f))
                .addRandomOutputs(gem.weight(1), dust.weight(3))
                .build();
        // The fluid recipe takes one ore and 500 mB of water for 40 ticks and makes one dust and
        // 100 mB of lava.
        RecipeBuilder.builder("example_fluid", 40)
                .addInputs(ore)
                .addFluidInputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 500)))
                .addFluidOutputs(MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.LAVA, 100)))
                .addOutputs(dust)
                .build();
        // The energy recipe is built only with --ic2, the same condition under which runWorld
        // places an "example_energy" machine.
        if (ic2) {
            RecipeBuilder.builder("example_energy", 20, "EU", 32).addInputs(dust).addOutputs(gem).build();
        }
        // refused: the machine has no energy mode
        RecipeBuilder.builder("example", 20, "EU", 32).addInputs(ore).addOutputs(gem).build();
        // Printed after every builder has run, so errors from any of them, including the refused
        // recipe above, appear together.
        System.out.println("== Script errors: " + MineTweakerAPI.getErrors());
    }

    /**
     * The world's part: a player places a machine of each example type, a hopper and a pipe fill it, IC2 powers it,
     * the world ticks it, saves it and loads it into a fresh tile; then the player right-clicks and breaks it.
     */
    public static void runWorld(boolean ic2) {
        // Each call builds a new world, so the machines here do not carry over into runGui.
        World world = new World();
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
        // The list of machines follows the --ic2 flag, as runScript's recipe list does; each name
        // is looked up as a block under "extramachines:".
        List<String> names = ic2 ? Arrays.asList("example", "example_fluid", "example_energy") : Arrays.asList("example", "example_fluid");
        for (int i = 0; i < names.size(); i++) {
            Block block = GameRegistry.getRegisteredBlocks().get("extramachines:" + names.get(i));
            // Machine i sits at x = i, so machines never share a position; the value set on the
            // player grows by 90 per machine (0, 90, 180), and the printed "facing" shows what
            // each placement made of it.
            player.field_70177_z = 90 * i;
            world.func_147465_d(i, 64, 0, block, 0, 3);
            block.func_149689_a(world, i, 64, 0, player, new ItemStack(block));
            MachineTileEntity tile = (MachineTileEntity) world.func_147438_o(i, 64, 0);
            // IC2's queued tick callbacks run once after placing and before the energy-net state
            // is printed.
            IC2.tickHandler.runCallbacks();
            System.out.println("== Placed " + names.get(i) + " facing " + world.func_72805_g(i, 64, 0) + (ic2 ? ", in the energy net: " + tile.isAddedToEnergyNet() : ""));
            fill(tile, names.get(i));
            // last starts as the contents right after filling, so the first line printed in the
            // loop is the first tick that changed anything.
            String last = contents(tile);
            // Runs 400 ticks and prints a line only when the inventory and tank text differs from
            // the last line printed.
            for (int tick = 0; tick < 400; tick++) {
                world.tick();
                // On the tenth tick the tile is written to NBT and read into a fresh tile that is
                // never placed in the world, showing what progress survives the round trip.
                if (tick == 9) {
                    NBTTagCompound tag = new NBTTagCompound();
                    tile.func_145841_b(tag);
                    MachineTileEntity loaded = new MachineTileEntity();
                    loaded.func_145839_a(tag);
                    System.out.println("saved at tick 9 and loaded into a fresh tile: " + contents(loaded) + ", progress " + loaded.getProcessTime() + "/" + loaded.getRecipeTime());
                }
                String now = contents(tile);
                if (!now.equals(last)) {
                    System.out.println("tick " + tick + ": " + now + (ic2 ? " EU " + tile.getEnergyHandler().getEnergyStored() : ""));
                    last = now;
                }
            }
            // Plays a hopper below the machine: each slot offered toward side 0 that holds a stack
            // and agrees to give it up has up to 64 items removed.
            for (int slot : tile.func_94128_d(0)) {
                if (tile.func_70301_a(slot) != null && tile.func_102008_b(slot, tile.func_70301_a(slot), 0)) {
                    System.out.println("hopper took " + tile.func_70298_a(slot, 64) + " from slot " + slot);
                }
            }
            // A pipe below asks for up to 1000 mB and the drained stack is printed.
            System.out.println("pipe drained " + tile.drain(ForgeDirection.DOWN, 1000, true));
            block.func_149727_a(world, i, 64, 0, player, 1, 0, 0, 0);
            System.out.println("right-click: " + player.field_71070_bA.getClass().getSimpleName());
            player.func_71053_j();
            // The entity count before breaking marks where the new entities start, so the sublist
            // printed below holds only the drops from this machine; each is cast to EntityItem.
            int lying = world.getLoadedEntities().size();
            world.func_147468_f(i, 64, 0);
            System.out.println("broken, lying in the world: " + world.getLoadedEntities().subList(lying, world.getLoadedEntities().size()).stream()
                    .map(entity -> ((EntityItem) entity).func_92059_d().toString()).collect(Collectors.toList()));
        }
    }

    /** A player opens a running machine's GUI: the server's container syncs to the client, whose screen is drawn once. */
    public static void runGui() {
        // The server world holds the running machine, and the client world gets the same block at
        // the same spot with metadata 2 for the client screen.
        World world = new World();
        World clientWorld = new World(true);
        Block block = GameRegistry.getRegisteredBlocks().get("extramachines:example");
        world.func_147465_d(0, 64, 0, block, 2, 3);
        clientWorld.func_147465_d(0, 64, 0, block, 2, 3);
        MachineTileEntity tile = (MachineTileEntity) world.func_147438_o(0, 64, 0);
        // Two ores match the "example" recipe's two "oreExample" inputs, and the tool is the
        // catalyst that recipe names.
        tile.func_70299_a(0, new ItemStack(ORE, 2));
        tile.func_70299_a(4, new ItemStack(TOOL, 1));
        // Fifty ticks are half of that recipe's 100, so the screen should show about 50% progress.
        for (int tick = 0; tick < 50; tick++) {
            world.tick();
        }
        Minecraft mc = Minecraft.func_71410_x();
        // Block icons and the mod's language are loaded before any drawing, and the client world
        // and player are installed before the right-click so the opened screen lands in mc.
        mc.getBlockTextureMap().registerBlockIcons();
        I18n.loadLanguage("extramachines");
        mc.field_71441_e = clientWorld;
        mc.field_71439_g = new EntityClientPlayerMP(clientWorld, "Steve");
        mc.field_71439_g.func_70107_b(0, 65, 2);
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
        player.func_70107_b(0, 65, 2);
        block.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0);
        // Syncing the server container after opening is what puts its state on the channel whose
        // delivery log is printed next.
        player.field_71070_bA.func_75142_b();
        System.out.println("== GUI: server " + player.field_71070_bA.getClass().getSimpleName() + ", client " + mc.field_71462_r.getClass().getSimpleName()
                + ", network " + NetworkRegistry.INSTANCE.getChannels().get("extramachines").getDeliveryLog());
        MachineGui screen = (MachineGui) mc.field_71462_r;
        // The mouse is placed at 87,42 from the screen's top-left, both for GuiDraw and for the
        // draw call, so hover tooltips are drawn.
        GuiDraw.setMousePosition(screen.getGuiLeft() + 87, screen.getGuiTop() + 42);
        screen.func_73863_a(screen.getGuiLeft() + 87, screen.getGuiTop() + 42, 0);
        // Both draw logs are printed, the plain GUI calls first and then GuiDraw's.
        Gui.getDrawLog().forEach(line -> System.out.println("  " + line));
        GuiDraw.getCalls().forEach(line -> System.out.println("  " + line));
    }

    /** NEI's part: loads the mod's NEI config and asks its handler for recipes as NEI would. */
    public static void runNei() {
        I18n.loadLanguage("extramachines");
        // The language must be loaded and the NEI config must register the handler before any
        // lookup.
        new NEIExtraMachinesConfig().loadConfig();
        // A crafting lookup asks what makes a stack and a usage lookup asks what uses it: dust,
        // ore, gem, lava and a vanilla item that no recipe here names, then the handler's own id
        // with no stack.
        ask(false, "item", new ItemStack(DUST));
        ask(true, "item", new ItemStack(ORE));
        ask(true, "item", new ItemStack(GEM));
        ask(false, "liquid", new FluidStack(FluidRegistry.LAVA, 1000));
        ask(true, "item", new ItemStack(Items.field_151131_as));
        ask(false, "extramachines");
    }

    private static void ask(boolean usage, String id, Object... args) {
        if (usage) {
            GuiUsageRecipe.openRecipeGui(id, args);
        } else {
            GuiCraftingRecipe.openRecipeGui(id, args);
        }
        // The newest recorded request is the one just opened; when it has no GUI, NEI found
        // nothing and there is nothing to list.
        GuiRecipe.Request request = GuiRecipe.getRequests().get(GuiRecipe.getRequests().size() - 1);
        System.out.println("== NEI " + request);
        if (request.gui == null) {
            return;
        }
        // The first open handler is read as the mod's MachineRecipeHandler.
        MachineRecipeHandler handler = (MachineRecipeHandler) request.gui.currenthandlers.get(0);
        for (TemplateRecipeHandler.CachedRecipe recipe : handler.arecipes) {
            MachineRecipeHandler.CachedMachineRecipe cached = (MachineRecipeHandler.CachedMachineRecipe) recipe;
            System.out.println("  " + cached.getRecipe().getDefinition().getMachineName() + ", " + cached.getRecipe().getProcessTime() + " ticks");
            // Item slot stacks and extra stacks are listed together, and each one's tooltip is
            // looked up among the item tooltips first and then among the extra tooltips.
            List<PositionedStack> stacks = new ArrayList<>(cached.getItemSlotStacks());
            stacks.addAll(cached.getExtraStacks());
            for (PositionedStack stack : stacks) {
                List<String> lines = new ArrayList<>();
                ChanceOutput tooltip = cached.getItemTooltips().containsKey(stack) ? cached.getItemTooltips().get(stack) : cached.getExtraTooltips().get(stack);
                for (ItemStack item : stack.items) {
                    // Every item a positioned stack cycles through adds its lines to the same
                    // list.
                    tooltip.addTooltip(item, lines);
                }
                System.out.println("    " + Arrays.toString(stack.items) + " at " + stack.relx + "," + stack.rely + " " + lines);
            }
            for (MachineRecipeHandler.CachedMachineRecipe.CachedFluidTank tank : cached.getInputTanks()) {
                System.out.println("    input tank " + FluidRecipeHandler.getFluidTooltip(tank.getFluidStack(), tank.getCapacity()));
            }
            for (MachineRecipeHandler.CachedMachineRecipe.CachedFluidTank tank : cached.getOutputTanks()) {
                System.out.println("    output tank " + FluidRecipeHandler.getFluidTooltip(tank.getFluidStack(), tank.getCapacity()));
            }
        }
    }

    /** Forestry's recipes go in, and the player runs the mod's export command on the client. */
    public static void runExport() {
        // ORE joins "plankWood" so the first carpenter recipe's "plankWood" entry has an item.
        OreDictionary.registerOre("plankWood", new ItemStack(ORE));
        RecipeManagers.carpenterManager.addRecipe(10, new FluidStack(FluidRegistry.WATER, 250), new ItemStack(TOOL), new ItemStack(GEM, 2),
                "XX", "XY", 'X', "plankWood", 'Y', new ItemStack(DUST));
        // The second carpenter recipe has no fluid and no extra item, only a gem turned into a
        // tool.
        RecipeManagers.carpenterManager.addRecipe(5, null, null, new ItemStack(TOOL), "X", 'X', new ItemStack(GEM));
        Map<ItemStack, Float> products = new LinkedHashMap<>();
        products.put(new ItemStack(DUST, 2), 0.3f);
        products.put(new ItemStack(GEM), 1f);
        products.put(new ItemStack(TOOL), 0.05f);
        // Centrifuge products are kept in a LinkedHashMap so each recipe keeps the products in the
        // order they were put.
        RecipeManagers.centrifugeManager.addRecipe(20, new ItemStack(ORE), products);
        products = new LinkedHashMap<>();
        products.put(new ItemStack(GEM), 0.5f);
        products.put(new ItemStack(DUST), 0.75f);
        RecipeManagers.centrifugeManager.addRecipe(10, new ItemStack(TOOL), products);

        // The export command runs as the client player and writes its scripts to the working
        // directory, which is where they are read from below.
        ClientCommandHandler.instance.func_71556_a(Minecraft.func_71410_x().field_71439_g, "/extramachines_export");
        for (String file : new String[]{"carpenter.zs", "centrifuge.zs"}) {
            try {
                System.out.println("== " + file + "\n" + new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // The IOException is rethrown unchecked because main declares no checked
                // exceptions.
                throw new UncheckedIOException(e);
            }
        }
        // The command's chat messages are printed last, after both files.
        Minecraft.func_71410_x().field_71439_g.getChatMessages().forEach(line -> System.out.println("chat: " + line));
    }

    private static void fill(MachineTileEntity tile, String name) {
        // The machine name picks what goes in; any name other than the first two, here only
        // "example_energy", gets dust and energy.
        switch (name) {
            case "example":
                hopper(tile, new ItemStack(ORE, 6));
                hopper(tile, new ItemStack(TOOL, 1));
                // The gem is offered after the ore and tool, and the printout shows whether any
                // slot takes it.
                hopper(tile, new ItemStack(GEM, 1));
                break;
            case "example_fluid":
                hopper(tile, new ItemStack(ORE, 2));
                // Water and then lava are offered from above, and the amount each fill reports is
                // printed.
                System.out.println("pipe filled water: " + tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true)
                        + ", lava: " + tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 1000), true));
                break;
            default:
                hopper(tile, new ItemStack(DUST, 2));
                // Offers 20000 EU at 32 per packet and prints the part the machine did not take.
                System.out.println("IC2 injected 20000 EU, not taken: " + tile.injectEnergy(ForgeDirection.UP, 20_000, 32));
        }
    }

    /** A hopper above the machine: puts the stack into the first slot that automation may use for it. */
    private static void hopper(MachineTileEntity tile, ItemStack stack) {
        // Slots are tried in the order the tile lists them for side 1, and the first one that
        // accepts the stack gets all of it; when none does, only a message is printed.
        for (int slot : tile.func_94128_d(1)) {
            if (tile.func_102007_a(slot, stack, 1)) {
                tile.func_70299_a(slot, stack);
                System.out.println("hopper put " + stack + " into slot " + slot);
                return;
            }
        }
        System.out.println("hopper could not put " + stack);
    }

    /**
     * Builds the text runWorld compares tick by tick: every slot in order, empty ones included,
     * then each input tank and each output tank.
     */
    private static String contents(MachineTileEntity tile) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tile.func_70302_i_(); i++) {
            sb.append(tile.func_70301_a(i)).append(' ');
        }
        for (int i = 0; i < tile.getInputFluidHandler().getParts().length; i++) {
            sb.append("in-tank ").append(tile.getInputFluidHandler().getSlot(i)).append(' ');
        }
        for (int i = 0; i < tile.getOutputFluidHandler().getParts().length; i++) {
            sb.append("out-tank ").append(tile.getOutputFluidHandler().getSlot(i)).append(' ');
        }
        return sb.toString().trim();
    }
}

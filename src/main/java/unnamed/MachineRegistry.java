/*
 * Loads machine definitions from JSON config under a mod-id folder and registers a block for each.
 * load reads a list of names from machines.json, then one file per name from the machines folder,
 * writing default files wherever either is missing. The result is kept in a static name-keyed map
 * in list order. get, getAll and registerMachines all read that map, so load must run first. A
 * definition whose inner name differs from its listed name stops loading with an exception.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Single-constant enum; all state and behaviour are static.
 */
public enum MachineRegistry {
    INSTANCE;

    /**
     * Set only by load and null until then.
     */
    private static Map<String, MachineRecipeData> machines;

    /**
     * machines.json lists the names, and machines/<name>.json holds each definition, both inside
     * root/<mod id>.
     */
    public static void load(@Nonnull Path root) {
        Path base = root.resolve(ModConstants.MOD_ID);
        Path dir = FileUtil.ensureDirectory(base.resolve("machines"));
        Path registry = base.resolve("machines.json");

        // One Gson carries every custom adapter, so reading existing files and writing defaults
        // use the same format; pretty printing keeps the written defaults readable.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(EnergyConfig.class, new ModeCapacityAdapter())
                .registerTypeAdapter(Widget.class, new WidgetAdapter())
                .registerTypeAdapter(MachineSlotItem.class, new MachineSlotSerializer())
                .registerTypeAdapter(FluidTankSpec.class, new FluidTankTypeAdapter())
                .registerTypeAdapter(MachineRecipeData.class, new MachineJsonAdapter())
                .setPrettyPrinting()
                .create();

        List<String> names = loadNames(gson, registry);
        // Keyed by the name inside each definition. A name listed twice is loaded twice, and the
        // later value wins while the key keeps its first position in the LinkedHashMap.
        machines = names.stream()
                .map(name -> loadMachine(gson, dir, name))
                .collect(Collectors.toMap(
                        // Key mapper
                        MachineRecipeData::getMachineName,

                        // Value mapper
                        Function.identity(),

                        // Merge function used when collision occurs
                        // Silently replace old machine with new one
                        (oldMachine, newMachine) -> newMachine,

                        // Supplier
                        () -> new LinkedHashMap<>(names.size())
                ));

        ExtraMachines.getLogger().info("Registered {} machines.", machines.size());
    }

    @Nonnull
    private static List<String> loadNames(@Nonnull Gson gson, @Nonnull Path config) {
        // The anonymous subclass captures the generic List<String> type so Gson parses the entries
        // as strings.
        Type type = new TypeToken<List<String>>() {
        }.getType();

        ExtraMachines.getLogger().info("Loading machine registry from config at {}", config);

        if (Files.exists(config)) {
            return gson.fromJson(FileUtil.readString(config), type);
        }

        ExtraMachines.getLogger().info("Creating default machine registry config at {}", config);

        // Defaults are example and example_fluid, plus example_energy only when Loader reports the
        // EU mode's mod as loaded.
        ImmutableList<String> defaults = ImmutableList.<String>builder()
                .addAll(ImmutableList.of("example", "example_fluid"))
                .addAll(Loader.isModLoaded(EnergyMode.EU.getModName())
                        ? ImmutableList.of("example_energy")
                        : Collections.emptyList())
                .build();
        FileUtil.writeString(config, gson.toJson(defaults, type));

        return defaults;
    }

    @Nonnull
    private static MachineRecipeData loadMachine(@Nonnull Gson gson, @Nonnull Path dir, @Nonnull String name) {
        Path config = dir.resolve(String.format("%s.json", name));

        ExtraMachines.getLogger().info("Loading machine from config at {}", config);

        if (Files.exists(config)) {
            MachineRecipeData machine = gson.fromJson(FileUtil.readString(config), MachineRecipeData.class);

            // The inner name must equal the listed name because load keys the map by the inner
            // name; a mismatch throws IllegalStateException and aborts load.
            if (!Objects.equals(name, machine.getMachineName())) {
                throw new IllegalStateException(String.format("Registry machine name and expected machine name not equal: '%s' != '%s'", name, machine.getMachineName()));
            }

            return machine;
        }

        ExtraMachines.getLogger().info("Creating default machines config at {}", config);

        MachineRecipeData defaults;
        // Any name other than the two example names falls back to defaultMachine, whose definition
        // carries the name example.
        switch (name) {
            case "example_energy":
                defaults = defaultEnergyMachine();
                break;
            case "example_fluid":
                defaults = defaultFluidMachine();
                break;
            default:
                defaults = defaultMachine();
                break;
        }
        FileUtil.writeString(config, gson.toJson(defaults, MachineRecipeData.class));

        return defaults;
    }

    @Nonnull
    private static MachineRecipeData defaultMachine() {
        // Basic example: one progress widget, four slots on the left, two capacity-1 slots
        // between, six slots on the right, no fluid tanks and energy mode NONE.
        return new MachineRecipeData(
                "example",
                Collections.singletonList(new ProgressWidget(87, 40)),
                ImmutableList.of(
                        new MachineSlotItem(5, 35),
                        new MachineSlotItem(23, 35),
                        new MachineSlotItem(5, 53),
                        new MachineSlotItem(23, 53)
                ),
                ImmutableList.of(
                        new MachineSlotItem(52, 53, 1),
                        new MachineSlotItem(70, 53, 1)
                ),
                ImmutableList.of(
                        new MachineSlotItem(109, 35),
                        new MachineSlotItem(127, 35),
                        new MachineSlotItem(109, 53),
                        new MachineSlotItem(127, 53),
                        new MachineSlotItem(109, 71),
                        new MachineSlotItem(127, 71)
                ),
                Collections.emptyList(),
                Collections.emptyList(),
                new EnergyConfig(),
                "top",
                "bottom",
                "front",
                "back",
                "left",
                "right",
                false
        );
    }

    @Nonnull
    private static MachineRecipeData defaultEnergyMachine() {
        // Same slot layout as the basic example but without the capacity-1 slots, with an added
        // energy widget and an EU energy config of capacity 10000.
        return new MachineRecipeData(
                "example_energy",
                ImmutableList.of(
                        new ProgressWidget(87, 40),
                        new EnergyWidget(84, 55)
                ),
                ImmutableList.of(
                        new MachineSlotItem(5, 35),
                        new MachineSlotItem(23, 35),
                        new MachineSlotItem(5, 53),
                        new MachineSlotItem(23, 53)
                ),
                Collections.emptyList(),
                ImmutableList.of(
                        new MachineSlotItem(109, 35),
                        new MachineSlotItem(127, 35),
                        new MachineSlotItem(109, 53),
                        new MachineSlotItem(127, 53),
                        new MachineSlotItem(109, 71),
                        new MachineSlotItem(127, 71)
                ),
                Collections.emptyList(),
                Collections.emptyList(),
                new EnergyConfig(EnergyMode.EU, 10_000),
                "top",
                "bottom",
                "front",
                "back",
                "left",
                "right",
                false
        );
    }

    @Nonnull
    private static MachineRecipeData defaultFluidMachine() {
        // Like the basic example, with the capacity-1 slots moved below the left group, two
        // 10000-capacity tanks without textures and one 10000-capacity tank drawn with
        // FluidRecipeHandler's tank and scale textures.
        return new MachineRecipeData(
                "example_fluid",
                Collections.singletonList(new ProgressWidget(87, 40)),
                ImmutableList.of(
                        new MachineSlotItem(5, 35),
                        new MachineSlotItem(23, 35),
                        new MachineSlotItem(5, 53),
                        new MachineSlotItem(23, 53)
                ),
                ImmutableList.of(
                        new MachineSlotItem(4, 74, 1),
                        new MachineSlotItem(22, 74, 1)
                ),
                ImmutableList.of(
                        new MachineSlotItem(109, 35),
                        new MachineSlotItem(127, 35),
                        new MachineSlotItem(109, 53),
                        new MachineSlotItem(127, 53),
                        new MachineSlotItem(109, 71),
                        new MachineSlotItem(127, 71)
                ),
                ImmutableList.of(
                        new FluidTankSpec(48, 34, 10_000, null, null),
                        new FluidTankSpec(78,  34, 10_000, null, null)
                ),
                ImmutableList.of(
                        new FluidTankSpec(146, 34, 10_000, FluidRecipeHandler.FLUID_TANK_TEXTURE, FluidRecipeHandler.MEASUREMENT_SCALE_TEXTURE)
                ),
                new EnergyConfig(),
                "top",
                "bottom",
                "front",
                "back",
                "left",
                "right",
                false
        );
    }

    @Nonnull
    public static MachineRecipeData get(@Nullable String name) {
        return Objects.requireNonNull(machines.get(name), "Machine by name '" + name + "' not found");
    }

    @Nonnull
    public static List<MachineRecipeData> getAll() {
        return ImmutableList.copyOf(machines.values());
    }

    /**
     * Registers one MachineBlock per loaded definition, named by its machine name under the mod id
     * with MachineItemBlock as its item. A single tile entity class, shared by every machine, is
     * then registered as mod-id:machine.
     */
    public static void registerMachines() {
        for (MachineRecipeData definition : MachineRegistry.getAll()) {
            String name = definition.getMachineName();

            GameRegistry.registerBlock(new MachineBlock(definition, new ResourceLocation(ModConstants.MOD_ID, name)), MachineItemBlock.class, name);
        }

        GameRegistry.registerTileEntity(MachineTileEntity.class, String.format("%s:%s", ModConstants.MOD_ID, "machine"));
    }
}

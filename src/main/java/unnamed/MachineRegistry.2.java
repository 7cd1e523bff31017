package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cpw.mods.fml.common.Loader;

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

public enum MachineRegistry {
    INSTANCE;

    private static Map<String, MachineDefinition> machines;

    public static void load(@Nonnull Path root) {
        Path base = root.resolve("extramachines");
        Path dir = FileUtil.ensureDirectory(base.resolve("machines"));
        Path registry = base.resolve("machines.json");

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(EnergyConfig.class, new EnergyConfigAdapter())
                .registerTypeAdapter(EnergyType.class, new EnergyTypeAdapter())
                .registerTypeAdapter(ItemSlotSpec.class, new ItemSlotSpecAdapter())
                .registerTypeAdapter(SlotPosition.class, new SlotPositionAdapter())
                .registerTypeAdapter(FluidTankSpec.class, new FluidTankSpecAdapter())
                .registerTypeAdapter(MachineDefinition.class, new MachineDefinitionAdapter())
                .setPrettyPrinting()
                .create();

        List<String> names = loadNames(gson, registry);
        machines = names.stream()
                .map(name -> loadMachine(gson, dir, name))
                .collect(Collectors.toMap(
                        // Key mapper
                        MachineDefinition::getName,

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
        Type type = new TypeToken<List<String>>() {
        }.getType();

        ExtraMachines.getLogger().info("Loading machine registry from config at {}", config);

        if (Files.exists(config)) {
            return gson.fromJson(FileUtil.readString(config), type);
        }

        ExtraMachines.getLogger().info("Creating default machine registry config at {}", config);

        ImmutableList<String> defaults = ImmutableList.<String>builder()
                .addAll(ImmutableList.of("example", "example_fluid"))
                .addAll(Loader.isModLoaded(EnergyType.EU.getModId())
                        ? ImmutableList.of("example_energy")
                        : Collections.emptyList())
                .build();
        FileUtil.writeString(config, gson.toJson(defaults, type));

        return defaults;
    }

    @Nonnull
    private static MachineDefinition loadMachine(@Nonnull Gson gson, @Nonnull Path dir, @Nonnull String name) {
        Path config = dir.resolve(String.format("%s.json", name));

        ExtraMachines.getLogger().info("Loading machine from config at {}", config);

        if (Files.exists(config)) {
            MachineDefinition machine = gson.fromJson(FileUtil.readString(config), MachineDefinition.class);

            if (!Objects.equals(name, machine.getName())) {
                throw new IllegalStateException(String.format("Registry machine name and expected machine name not equal: '%s' != '%s'", name, machine.getName()));
            }

            return machine;
        }

        ExtraMachines.getLogger().info("Creating default machines config at {}", config);

        MachineDefinition defaults;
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
        FileUtil.writeString(config, gson.toJson(defaults, MachineDefinition.class));

        return defaults;
    }

    @Nonnull
    private static MachineDefinition defaultMachine() {
        return new MachineDefinition(
                "example",
                Collections.singletonList(new OutputSlotPosition(87, 40)),
                ImmutableList.of(
                        new SlotPosition(5, 35),
                        new SlotPosition(23, 35),
                        new SlotPosition(5, 53),
                        new SlotPosition(23, 53)
                ),
                ImmutableList.of(
                        new SlotPosition(52, 53, 1),
                        new SlotPosition(52, 53, 1)
                ),
                ImmutableList.of(
                        new SlotPosition(109, 35),
                        new SlotPosition(127, 35),
                        new SlotPosition(109, 53),
                        new SlotPosition(127, 53),
                        new SlotPosition(109, 71),
                        new SlotPosition(127, 71)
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
    private static MachineDefinition defaultEnergyMachine() {
        return new MachineDefinition(
                "example_energy",
                ImmutableList.of(
                        new OutputSlotPosition(87, 40),
                        new EnergySlotPosition(84, 55)
                ),
                ImmutableList.of(
                        new SlotPosition(5, 35),
                        new SlotPosition(23, 35),
                        new SlotPosition(5, 53),
                        new SlotPosition(23, 53)
                ),
                Collections.emptyList(),
                ImmutableList.of(
                        new SlotPosition(109, 35),
                        new SlotPosition(127, 35),
                        new SlotPosition(109, 53),
                        new SlotPosition(127, 53),
                        new SlotPosition(109, 71),
                        new SlotPosition(127, 71)
                ),
                Collections.emptyList(),
                Collections.emptyList(),
                new EnergyConfig(EnergyType.EU, 10_000),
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
    private static MachineDefinition defaultFluidMachine() {
        return new MachineDefinition(
                "example_fluid",
                Collections.singletonList(new OutputSlotPosition(87, 40)),
                ImmutableList.of(
                        new SlotPosition(5, 35),
                        new SlotPosition(23, 35),
                        new SlotPosition(5, 53),
                        new SlotPosition(23, 53)
                ),
                ImmutableList.of(
                        new SlotPosition(4, 74, 1),
                        new SlotPosition(22, 74, 1)
                ),
                ImmutableList.of(
                        new SlotPosition(109, 35),
                        new SlotPosition(127, 35),
                        new SlotPosition(109, 53),
                        new SlotPosition(127, 53),
                        new SlotPosition(109, 71),
                        new SlotPosition(127, 71)
                ),
                ImmutableList.of(
                        new FluidTankSpec(48, 34, 10_000, null, null),
                        new FluidTankSpec(78,  34, 10_000, null, null)
                ),
                ImmutableList.of(
                        new FluidTankSpec(146, 34, 10_000, FluidRules.INPUT, FluidRules.OUTPUT)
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
    public static MachineDefinition get(@Nullable String name) {
        return Objects.requireNonNull(machines.get(name), "Machine by name '" + name + "' not found");
    }

    @Nonnull
    public static List<MachineDefinition> getAll() {
        return ImmutableList.copyOf(machines.values());
    }
}

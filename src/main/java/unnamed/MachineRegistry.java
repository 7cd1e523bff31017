package unnamed;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.util.ResourceLocation;

public enum MachineRegistry {
    INSTANCE;

    public static void registerMachines() {
        for (MachineDefinition definition : MachineDefinitions.getAll()) {
            String name = definition.getName();

            GameRegistry.registerBlock(new MachineBlock(definition, new ResourceLocation("extramachines", name)), MachineItemBlock.class, name);
        }

        GameRegistry.registerTileEntity(MachineTile.class, String.format("%s:%s", "extramachines", "machine"));
    }
}

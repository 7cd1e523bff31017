// Stand-in for Forge 1.7.10's net.minecraftforge.common.MinecraftForge (stubs/, never packaged into the mod).
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/** Forge's global event bus. */
public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();
}

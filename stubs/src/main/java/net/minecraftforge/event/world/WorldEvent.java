// Stand-in for Forge 1.7.10's net.minecraftforge.event.world.WorldEvent (stubs/, never packaged into the mod).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

/** An event about a world (the base of IC2's energy tile events). */
public class WorldEvent extends Event {
}

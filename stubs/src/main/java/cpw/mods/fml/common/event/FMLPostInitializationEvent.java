// Stand-in for FML 1.7.10's cpw.mods.fml.common.event.FMLPostInitializationEvent (stubs/, never packaged into the mod).
package cpw.mods.fml.common.event;

/** The last lifecycle event, after every mod's init. */
public class FMLPostInitializationEvent {
}

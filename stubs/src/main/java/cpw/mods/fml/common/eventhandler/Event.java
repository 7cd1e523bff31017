// Stand-in for FML 1.7.10's cpw.mods.fml.common.eventhandler.Event (stubs/, never packaged into the mod).
package cpw.mods.fml.common.eventhandler;

/** Something posted on an EventBus. */
public class Event {
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.simpleimpl.MessageContext (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network.simpleimpl;

/** Where a message was received. */
public class MessageContext {
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.simpleimpl.MessageContext (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

/** Where a message was received. */
public class MessageContext {

    /** the side that received the message */
    public final Side side;

    public MessageContext(Side side) {
        this.side = side;
    }
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.simpleimpl.IMessageHandler (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network.simpleimpl;

/** Handles a received message; a non-null reply is sent back to the sender's side. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {

    REPLY onMessage(REQ message, MessageContext ctx);
}

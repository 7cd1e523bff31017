// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.simpleimpl.IMessage (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

/** A message of a SimpleNetworkWrapper channel; it needs a no-argument constructor for the receiving side. */
public interface IMessage {

    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}

/*
 * Carries an opaque block of bytes over the network as a length-prefixed payload; its handler
 * hands each received message to getNetworkManager() and returns that reply.
 */
package unnamed;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import lombok.Getter;

public class ByteBufMessage extends BaseMessage{

	@Getter
	private ByteBuf buf;

	public ByteBufMessage(){}

	public ByteBufMessage(ByteBuf buf){this.buf = buf;}

	@Override
	public void fromBytes(ByteBuf buf){
		// Reads the int length that toBytes wrote first, then copies exactly that many following
		// bytes into a new buffer.
		this.buf = buf.readBytes(buf.readInt());
	}

	@Override
	public void toBytes(ByteBuf buf){
		buf.writeInt(this.buf.readableBytes());
		buf.writeBytes(this.buf, this.buf.readerIndex(), this.buf.readableBytes());
	}

	public static class Handler extends BaseMessage.MessageHandler<ByteBufMessage>{

		public Handler(){}

		public Handler(AbstractNetworkHandler parent){
			super(parent);
		}

		@Override
		public IMessage onMessage(ByteBufMessage message, MessageContext ctx){
			return getNetworkManager().onMessage(message, ctx);
		}

	}
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A named channel of messages, delivered in-process at once (loopback): written with toBytes, read back into a new
 * instance of the class registered for the receiving side and handed to its handler. Every delivery is logged.
 */
public class SimpleNetworkWrapper {

    /** One registered message: handler, message class, discriminator and the side that receives it. */
    public static final class Registration {
        private final IMessageHandler<?, ?> handler;
        private final Class<? extends IMessage> messageType;
        private final int discriminator;
        private final Side side;

        Registration(IMessageHandler<?, ?> handler, Class<? extends IMessage> messageType, int discriminator, Side side) {
            this.handler = handler;
            this.messageType = messageType;
            this.discriminator = discriminator;
            this.side = side;
        }
    }

    private final String channelName;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<String> deliveries = new ArrayList<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> requestType, int discriminator, Side side) {
        if (discriminator < 0 || discriminator > 255) throw new IllegalArgumentException("Discriminator out of range: " + discriminator);
        for (Registration r : this.registrations) {
            if (r.discriminator == discriminator && r.messageType != requestType) {
                throw new IllegalArgumentException("Discriminator " + discriminator + " already used by " + r.messageType);
            }
        }
        this.registrations.add(new Registration(handler, requestType, discriminator, side));
    }

    /** Server to one client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        // This stub sends nothing over a network. Unless no client is present, it decodes the
        // message and runs the client handler at once on the calling thread, whereas FML sends a
        // packet that the client handles later.
        this.deliver(message, Side.CLIENT, "to " + player.func_70005_c_());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side receiver, String target) {
        Registration sent = this.find(message.getClass(), receiver);
        if (sent == null) {
            throw new IllegalArgumentException("No " + message.getClass().getName() + " registered for " + receiver
                    + " on channel " + this.channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(sent.discriminator);
        message.toBytes(buf);
        int size = buf.readableBytes();
        // a dedicated server, or a client not in a world: the message goes to a client in another process
        if (receiver == Side.CLIENT && (cpw.mods.fml.common.Loader.instance().getSide() == Side.SERVER
                || net.minecraft.client.Minecraft.func_71410_x().field_71439_g == null)) {
            this.deliveries.add(String.format("%s: %s (%d bytes) %s, sent to a remote client", this.channelName,
                    message.getClass().getSimpleName(), size, target));
            return;
        }

        int discriminator = buf.readUnsignedByte();
        Registration received = null;
        for (Registration r : this.registrations) {
            if (r.discriminator == discriminator && r.side == receiver) received = r;
        }
        if (received == null) throw new IllegalStateException("Undefined discriminator " + discriminator + " on " + this.channelName);
        IMessage copy;
        try {
            java.lang.reflect.Constructor<? extends IMessage> ctor = received.messageType.getDeclaredConstructor();
            ctor.setAccessible(true);
            copy = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(received.messageType.getName() + " needs a no-argument constructor", e);
        }
        copy.fromBytes(buf);
        this.deliveries.add(String.format("%s: %s (%d bytes) %s, %s side", this.channelName,
                received.messageType.getSimpleName(), size, target, receiver));
        IMessage reply = ((IMessageHandler) received.handler).onMessage(copy, new MessageContext());
        if (reply != null) {
            Side back = receiver == Side.CLIENT ? Side.SERVER : Side.CLIENT;
            // This stub delivers the handler's reply back at once in-process, whereas FML sends it
            // back over the connection the message came from.
            this.deliver(reply, back, "reply");
        }
    }

    private Registration find(Class<?> type, Side side) {
        for (Registration r : this.registrations) {
            if (r.messageType == type && r.side == side) return r;
        }
        return null;
    }

    /** Host helper: one line per delivered message, in order. */
    public List<String> getDeliveryLog() {
        return Collections.unmodifiableList(this.deliveries);
    }
}

/*
 * Opens a network channel keyed by the mod ID and registers one message type, ByteBufMessage, to
 * be received on the client, with a handler built around this instance. registerChannel must run
 * before sendTo, because the network field stays null until then.
 */
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class AbstractNetworkHandler {

    @Getter
    private SimpleNetworkWrapper network;

    public void registerChannel() {
        this.network = NetworkRegistry.INSTANCE.newSimpleChannel(ModConstants.MOD_ID);

        // The discriminator starts at 0 and is post-incremented, so each later registration would
        // get the next ID.
        int discriminator = 0;
        network.registerMessage(new ByteBufMessage.Handler(this), ByteBufMessage.class, discriminator++, Side.CLIENT);

    }

    public IMessage onMessage(ByteBufMessage message, MessageContext ctx) {
        // Unless a subclass overrides this, reaching it throws.
        throw new IllegalStateException();
    }

    public void sendTo(@Nonnull EntityPlayerMP player, @Nonnull IMessage message) {
        network.sendTo(message, player);
    }
}

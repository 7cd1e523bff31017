/*
 * Base for network messages; its nested handler base optionally keeps the network handler it
 * belongs to.
 */
package unnamed;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;

import lombok.Getter;

public abstract class BaseMessage implements IMessage {

    public static abstract class MessageHandler<T extends BaseMessage> implements IMessageHandler<T, IMessage> {

        @Getter private final AbstractNetworkHandler networkManager;

        /**
         * Leaves networkManager null, so getNetworkManager returns null for handlers built this
         * way.
         */
        public MessageHandler() {
            this.networkManager = null;
        }

        public MessageHandler(AbstractNetworkHandler networkManager) {
            this.networkManager = networkManager;
        }
    }
}

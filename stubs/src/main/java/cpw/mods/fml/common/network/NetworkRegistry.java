// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.NetworkRegistry (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The mods' network channels by name and their GUI handlers by mod instance. */
public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<>();
    private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<>();

    /** A new channel; a name can only be taken once. */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (this.channels.containsKey(name)) throw new IllegalStateException("Channel name already in use: " + name);
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        this.channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        if (mod == null) throw new IllegalArgumentException("A GUI handler needs its mod instance");
        this.guiHandlers.put(mod, handler);
    }

    /** The server element (a Container) the mod's handler makes, or null when there is no handler. */
    public Object getRemoteGuiContainer(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler handler = this.guiHandlers.get(mod);
        return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
    }

    /** The client element (a GuiScreen) the mod's handler makes, or null when there is no handler. */
    public Object getLocalGuiContainer(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler handler = this.guiHandlers.get(mod);
        return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
    }

    /** Host helper: the GUI handler registered for the mod instance, or null. */
    public IGuiHandler getGuiHandler(Object mod) {
        return this.guiHandlers.get(mod);
    }

    /** Host helper: every channel by name. */
    public Map<String, SimpleNetworkWrapper> getChannels() {
        return Collections.unmodifiableMap(this.channels);
    }
}

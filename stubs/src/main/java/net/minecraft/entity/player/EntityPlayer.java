// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer (stubs/, never packaged into the mod).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

/** A player: a name, a 36-slot inventory, capabilities, the open container and the chat it was sent. */
public abstract class EntityPlayer extends EntityLivingBase implements net.minecraft.command.ICommandSender {

    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** openContainer (null when no GUI is open; the real game keeps the player's own container there) */
    public Container field_71070_bA;
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    private final String name;
    private final List<IChatComponent> chat = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    /** getCommandSenderName */
    public String func_70005_c_() {
        return this.name;
    }

    /** addChatComponentMessage: recorded (see getChatMessages) */
    public void func_146105_b(IChatComponent message) {
        this.chat.add(message);
    }

    /** Host helper: every chat message this player was sent, in order. */
    public List<IChatComponent> getChatMessages() {
        return Collections.unmodifiableList(this.chat);
    }

    /**
     * Forge: openGui, through the mod's GUI handler. On a server the Container becomes openContainer (and, for a real
     * player with Minecraft's thePlayer set, the client screen is displayed); on a client the GuiScreen is displayed.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        if (!world.field_72995_K) {
            Object element = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, id, this, world, x, y, z);
            if (element instanceof Container) {
                Container container = (Container) element;
                this.func_71053_j();
                Minecraft mc = Minecraft.func_71410_x();
                if (!(this instanceof FakePlayer) && mc.field_71439_g != null && mc.field_71441_e != null) {
                    Object screen = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, id, mc.field_71439_g, mc.field_71441_e, x, y, z);
                    if (screen instanceof GuiScreen) {
                        mc.func_147108_a((GuiScreen) screen);
                    }
                }
                this.field_71070_bA = container;
                if (this instanceof ICrafting) container.func_75132_a((ICrafting) this);
            }
        } else {
            Object element = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, id, this, world, x, y, z);
            if (element instanceof GuiScreen) {
                Minecraft.func_71410_x().func_147108_a((GuiScreen) element);
            }
        }
    }

    /** closeScreen: the open container is closed */
    public void func_71053_j() {
        if (this.field_71070_bA != null) {
            this.field_71070_bA.func_75134_a(this);
            if (this instanceof ICrafting) this.field_71070_bA.func_82847_b((ICrafting) this);
            this.field_71070_bA = null;
        }
    }
}

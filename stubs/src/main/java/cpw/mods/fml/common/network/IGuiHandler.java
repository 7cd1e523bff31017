// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.IGuiHandler (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Makes the two halves of a mod GUI: the server's Container and the client's GuiScreen. */
public interface IGuiHandler {

    Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

    Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}

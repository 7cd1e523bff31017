/*
 * Base GUI widget identified by a name, with no-op hooks for client-side drawing and network sync
 * that subclasses can override; Lombok makes name private and final and generates its getter and a
 * constructor taking it.
 */
package unnamed;

import com.google.gson.JsonObject;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class Widget
{
    String name;

    @SideOnly(Side.CLIENT)
    public void drawBackground(@Nonnull AbstractMachineGui<MachineTileEntity> container, int mouseX, int mouseY) { }

    @SideOnly(Side.CLIENT)
    public void drawForeground(@Nonnull AbstractMachineGui<MachineTileEntity> container, int mouseX, int mouseY) { }

    public void readNetwork(@Nonnull MachineTileEntity tile, @Nonnull ByteBuf buffer) { }

    public void writeNetwork(@Nonnull MachineTileEntity tile, @Nonnull ByteBuf buffer) { }

    public void toJson(@Nonnull JsonObject obj)
    {
        // Only the name is written, under the key "id".
        obj.addProperty("id", name);
    }
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.ByteBufUtils (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** NBT tags in a ByteBuf. */
public class ByteBufUtils {

    /** A flag byte (0 = null), then the tag in binary form. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        // FML writes a short length and compressed bytes instead, so this format doesn't match the
        // real one.
        to.writeBoolean(tag != null);
        if (tag == null) return;
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        if (!from.readBoolean()) return null;
        try {
            return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

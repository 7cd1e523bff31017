// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.CompressedStreamTools (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Binary (uncompressed) form of a root compound: type byte, name, body. Used by ByteBufUtils.writeTag/readTag. */
public class CompressedStreamTools {

    /** write(compound, out) */
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }

    /** read(in) */
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) throw new IOException("Root tag must be a compound, got type " + id);
        in.readUTF();
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(in, 0);
        return tag;
    }
}

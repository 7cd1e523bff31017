// Stand-in for FML 1.7.10's cpw.mods.fml.common.network.ByteBufUtils (stubs/, never packaged into the mod).
package cpw.mods.fml.common.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** Strings, NBT tags and item stacks in a ByteBuf. */
public class ByteBufUtils {

    /** A varint byte count, then the UTF-8 bytes. */
    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, bytes.length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = readVarInt(from);
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeVarInt(ByteBuf to, int value) {
        while ((value & ~0x7F) != 0) {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    public static int readVarInt(ByteBuf from) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = from.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarInt too long");
    }

    /** A flag byte (0 = null), then the tag in binary form. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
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

    /** The stack as its NBT form (null stays null). */
    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        writeTag(to, stack == null ? null : stack.func_77955_b(new NBTTagCompound()));
    }

    public static ItemStack readItemStack(ByteBuf from) {
        NBTTagCompound tag = readTag(from);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }
}

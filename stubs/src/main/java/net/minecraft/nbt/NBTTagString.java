// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagString (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A String NBT value (type id 8). */
public class NBTTagString extends NBTBase {

    String value;

    public NBTTagString(String value) {
        // A null value is stored here, unlike the game, whose constructor throws
        // IllegalArgumentException for null.
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagString(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeUTF(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        this.value = in.readUTF();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagString) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagShort (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A short NBT value (type id 2). */
public class NBTTagShort extends NBTBase {

    short value;

    public NBTTagShort(short value) {
        this.value = value;
    }

    public short getValue() {
        return this.value;
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagShort(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeShort(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        this.value = in.readShort();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagShort) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + "s";
    }
}

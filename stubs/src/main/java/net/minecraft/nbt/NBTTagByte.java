// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagByte (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A byte NBT value (type id 1). */
public class NBTTagByte extends NBTBase {

    byte value;

    public NBTTagByte(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return this.value;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagByte(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        this.value = in.readByte();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagByte) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + "b";
    }
}

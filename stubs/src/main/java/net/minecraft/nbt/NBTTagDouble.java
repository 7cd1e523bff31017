// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagDouble (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A double NBT value (type id 6). */
public class NBTTagDouble extends NBTBase {

    double value;

    public NBTTagDouble(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagDouble(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeDouble(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        this.value = in.readDouble();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagDouble) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + "d";
    }
}

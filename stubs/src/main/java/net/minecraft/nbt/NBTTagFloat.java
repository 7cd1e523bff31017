// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagFloat (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A float NBT value (type id 5). */
public class NBTTagFloat extends NBTBase {

    float value;

    public NBTTagFloat(float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagFloat(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeFloat(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        this.value = in.readFloat();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagFloat) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + "f";
    }
}

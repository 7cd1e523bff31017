// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagInt (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A int NBT value (type id 3). */
public class NBTTagInt extends NBTBase {

    int value;

    public NBTTagInt(int value) {
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        // Reads four bytes with no size accounting, unlike Minecraft, which charges each int read
        // against an NBTSizeTracker limit.
        this.value = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagInt) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }
}

// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagLong (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A long NBT value (type id 4). */
public class NBTTagLong extends NBTBase {

    long value;

    public NBTTagLong(long value) {
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagLong(this.value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeLong(this.value);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        // Reads the long with no size accounting, unlike Minecraft, which first charges an
        // NBTSizeTracker for each long tag read.
        this.value = in.readLong();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && java.util.Objects.equals((((NBTTagLong) o).value), this.value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ java.util.Objects.hashCode(this.value);
    }
}

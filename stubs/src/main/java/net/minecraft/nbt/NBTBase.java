// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A typed NBT value. Subclasses hold real values and can write / read themselves in binary form. */
public abstract class NBTBase {

    /** getId(): the tag type id (see Constants.NBT). */
    public abstract byte func_74732_a();

    /** copy(): a deep copy. */
    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in, int depth) throws IOException;

    /** Creates an empty tag of the given type id. */
    static NBTBase create(byte id) {
        switch (id) {
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0L);
            case 8: return new NBTTagString("");
            case 10: return new NBTTagCompound();
            default: throw new IllegalArgumentException("Unsupported NBT tag type " + id);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == this.func_74732_a();
    }

    @Override
    public int hashCode() {
        return this.func_74732_a();
    }
}

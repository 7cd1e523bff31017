// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagList (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An ordered list of NBT values that all share one type (type id 9). */
public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();
    private byte elementType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /** appendTag: refuses a tag of another type than the ones already held */
    public void func_74742_a(NBTBase tag) {
        if (this.elementType == 0) {
            this.elementType = tag.func_74732_a();
        } else if (this.elementType != tag.func_74732_a()) {
            throw new IllegalArgumentException("NBTTagList holds type " + this.elementType + ", got " + tag.func_74732_a());
        }
        this.tags.add(tag);
    }

    /** tagCount */
    public int func_74745_c() {
        return this.tags.size();
    }

    /** getTagType: the element type id */
    public int func_150303_d() {
        return this.elementType;
    }

    /** getCompoundTagAt: an empty compound when out of range or not a compound */
    public NBTTagCompound func_150305_b(int i) {
        if (i >= 0 && i < this.tags.size() && this.tags.get(i) instanceof NBTTagCompound) {
            return (NBTTagCompound) this.tags.get(i);
        }
        return new NBTTagCompound();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.elementType = this.elementType;
        for (NBTBase tag : this.tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(this.elementType);
        out.writeInt(this.tags.size());
        for (NBTBase tag : this.tags) tag.write(out);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested too deeply");
        this.tags.clear();
        this.elementType = in.readByte();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            NBTBase tag = NBTBase.create(this.elementType);
            tag.read(in, depth + 1);
            this.tags.add(tag);
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && this.tags.equals(((NBTTagList) o).tags);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }

    @Override
    public String toString() {
        return this.tags.toString();
    }
}

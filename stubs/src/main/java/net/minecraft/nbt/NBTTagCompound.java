// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound (stubs/, never packaged into the mod).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map of named, typed NBT values (type id 10). Getters answer 0 / "" / an empty tag when the key is absent. */
public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    // ---- setters ----

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        this.tags.put(key, tag);
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        this.tags.put(key, new NBTTagInt(value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        this.tags.put(key, new NBTTagLong(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        this.tags.put(key, new NBTTagString(value));
    }

    // ---- queries ----

    /** func_150299_b: the type id stored under the key, 0 when absent */
    public byte func_150299_b(String key) {
        NBTBase tag = this.tags.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return this.tags.containsKey(key);
    }

    /** hasKey(key, type): 99 matches any number type */
    public boolean func_150297_b(String key, int type) {
        byte id = this.func_150299_b(key);
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }

    /** keySet */
    public Set<String> func_150296_c() {
        return this.tags.keySet();
    }

    // ---- getters ----

    private Number number(String key) {
        NBTBase tag = this.tags.get(key);
        if (tag instanceof NBTTagInt) return ((NBTTagInt) tag).value;
        if (tag instanceof NBTTagLong) return ((NBTTagLong) tag).value;
        return 0;
    }

    /** getInteger */
    public int func_74762_e(String key) {
        return this.number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key) {
        return this.number(key).longValue();
    }

    /** getString: "" when absent or not a string */
    public String func_74779_i(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).value : "";
    }

    /** getCompoundTag: an empty compound when absent or not a compound */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = this.tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    // ---- NBTBase ----

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : this.tags.entrySet()) {
            copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : this.tags.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested too deeply");
        this.tags.clear();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = NBTBase.create(id);
            tag.read(in, depth + 1);
            this.tags.put(key, tag);
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && this.tags.equals(((NBTTagCompound) o).tags);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }
}

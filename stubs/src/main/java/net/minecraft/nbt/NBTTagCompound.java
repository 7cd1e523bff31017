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

    /** setByte */
    public void func_74774_a(String key, byte value) {
        this.tags.put(key, new NBTTagByte(value));
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        this.tags.put(key, new NBTTagShort(value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        this.tags.put(key, new NBTTagInt(value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        this.tags.put(key, new NBTTagLong(value));
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        this.tags.put(key, new NBTTagFloat(value));
    }

    /** setDouble */
    public void func_74780_a(String key, double value) {
        this.tags.put(key, new NBTTagDouble(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        this.tags.put(key, new NBTTagString(value));
    }

    /** setBoolean (stored as a byte) */
    public void func_74757_a(String key, boolean value) {
        this.func_74774_a(key, (byte) (value ? 1 : 0));
    }

    // ---- queries ----

    /** getTag: the raw tag or null */
    public NBTBase func_74781_a(String key) {
        return this.tags.get(key);
    }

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
        if (tag instanceof NBTTagByte) return ((NBTTagByte) tag).value;
        if (tag instanceof NBTTagShort) return ((NBTTagShort) tag).value;
        if (tag instanceof NBTTagInt) return ((NBTTagInt) tag).value;
        if (tag instanceof NBTTagLong) return ((NBTTagLong) tag).value;
        if (tag instanceof NBTTagFloat) return ((NBTTagFloat) tag).value;
        if (tag instanceof NBTTagDouble) return ((NBTTagDouble) tag).value;
        return 0;
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return this.number(key).byteValue();
    }

    /** getShort */
    public short func_74765_d(String key) {
        return this.number(key).shortValue();
    }

    /** getInteger */
    public int func_74762_e(String key) {
        return this.number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key) {
        return this.number(key).longValue();
    }

    /** getFloat */
    public float func_74760_g(String key) {
        return this.number(key).floatValue();
    }

    /** getDouble */
    public double func_74769_h(String key) {
        return this.number(key).doubleValue();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return this.func_74771_c(key) != 0;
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

    /** getTagList(key, element type): an empty list when absent, not a list, or of another element type */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = this.tags.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : this.tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}

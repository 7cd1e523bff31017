/*
 * Holds several named slot maps of one value type and saves them as one NBT compound. Callers
 * register each storage by id. writeToNbt nests each storage under its id, with slots keyed by
 * their number as text. readFromNbt refills only registered storages, so registration must happen
 * before loading. Subclasses supply the conversion of single values.
 */
package unnamed;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

public abstract class MultiStorage<T> extends NbtSerializable {
    private final Map<String, SlotStorage<T>> storages = new HashMap<>();

    public SlotStorage<T> register(@Nonnull String id) {
        SlotStorage<T> storage = new SlotStorage<>();
        if (storages.put(id, storage) != null) {
            throw new IllegalArgumentException("Storage already registered: " + id);
        }
        return storage;
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound nbt = new NBTTagCompound();
        for (Map.Entry<String, SlotStorage<T>> entry : storages.entrySet()) {
            NBTTagCompound storageNbt = new NBTTagCompound();
            // Null slots are skipped, and returning true keeps the Trove iteration going. For
            // example, a value in slot 2 of storage "input" is written under key "input" and then
            // key "2".
            entry.getValue().getMap().forEachEntry((key, value) -> {
                if (value != null) {
                    storageNbt.func_74782_a(String.valueOf(key), toNbt(value));
                }

                return true;
            });
            nbt.func_74782_a(entry.getKey(), storageNbt);
        }
        return nbt;
    }

    @Override
    public void readFromNbt(@Nonnull NBTTagCompound nbt) {
        for (Map.Entry<String, SlotStorage<T>> entry : storages.entrySet()) {
            // A storage absent from the NBT keeps its current contents, while one that is present
            // is cleared and replaced. A slot key that is not a decimal integer makes parseInt
            // throw NumberFormatException.
            if (nbt.func_150297_b(entry.getKey(), Constants.NBT.TAG_COMPOUND)) {
                NBTTagCompound storageNbt = nbt.func_74775_l(entry.getKey());
                SlotStorage<T> storage = entry.getValue();
                storage.getMap().clear();

                for (String key : (Set<String>) storageNbt.func_150296_c()) {
                    storage.put(Integer.parseInt(key), fromNbt(storageNbt.func_74775_l(key)));
                }
            }
        }
    }

    protected abstract T fromNbt(@Nonnull NBTTagCompound nbt);

    protected abstract NBTTagCompound toNbt(@Nonnull T value);

    public static class SlotStorage<T> {
        @Getter
        private final TIntObjectHashMap<T> map = new TIntObjectHashMap<>();

        @Nullable
        public T get(int slot) {
            return map.get(slot);
        }

        public void put(int slot, @Nullable T value) {
            map.put(slot, value);
        }

        public void remove(int slot) {
            map.remove(slot);
        }
    }
}

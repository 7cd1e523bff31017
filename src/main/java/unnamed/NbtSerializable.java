/*
 * Base offering empty NBT hooks: writeToNbt returns null and readFromNbt does nothing.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;

public abstract class NbtSerializable {

    public NBTTagCompound writeToNbt() {
        return null;
    }

    public void readFromNbt(@Nonnull NBTTagCompound nbtTagCompound) {
    }
}

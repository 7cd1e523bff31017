/*
 * An energy buffer that starts with the largest long capacity and lets callers set the stored
 * energy and the capacity directly, keeping stored energy from rising above capacity. Only the
 * stored amount is saved and restored, as an "energy" long tag.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

public class EnergyStorage extends EnergyBuffer
{
    public EnergyStorage()
    {
        super(Long.MAX_VALUE);
    }

    public void setEnergy(long value)
    {
        this.stored = Math.min(value, this.capacity);
    }

    public void setCapacity(long capacity)
    {
        this.capacity = capacity;
        // Shrinking the capacity below the stored amount cuts the stored amount to the new
        // capacity; raising it leaves the stored amount unchanged.
        if (this.stored > this.capacity)
        {
            setEnergy(capacity);
        }
    }

    public void writeToNBT(@Nonnull NBTTagCompound compound)
    {
        compound.func_74772_a("energy", stored);
    }

    public void readFromNBT(@Nonnull NBTTagCompound compound)
    {
        // If the tag is missing or not a long, the current energy is kept.
        if (compound.func_150297_b("energy", Constants.NBT.TAG_LONG))
        {
            setEnergy(compound.func_74763_f("energy"));
        }
    }
}

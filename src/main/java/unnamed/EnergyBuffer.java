/*
 * Bounded energy store that accepts and gives out energy in amounts capped on each call. A
 * simulate flag reports the amount that would move without changing the stored value.
 */
package unnamed;

public class EnergyBuffer implements EnergyHandler {
    protected long stored;
    protected long capacity;
    protected long maxReceive;
    protected long maxExtract;

    /**
     * Receive and extract limits both equal the capacity, and the buffer starts empty.
     */
    public EnergyBuffer(long capacity) {
        this(capacity, capacity, capacity, 0);
    }

    public EnergyBuffer(long capacity, long maxTransfer) {
        this(capacity, maxTransfer, maxTransfer, 0);
    }

    public EnergyBuffer(long capacity, long maxReceive, long maxExtract) {
        this(capacity, maxReceive, maxExtract, 0);
    }

    /**
     * The starting energy is clamped into 0..capacity, so 500 with capacity 100 starts at 100, and
     * -5 starts at 0.
     */
    public EnergyBuffer(long capacity, long maxReceive, long maxExtract, long energy) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
        this.stored = Math.max(0 , Math.min(capacity, energy));
    }

    @Override
    public long receiveEnergy(long maxReceive, boolean simulate) {
        if (!canReceive()) {
            return 0;
        }

        // The amount is the smallest of free space, this buffer's limit and the request: capacity
        // 100, stored 90, limit 50 and request 30 give 10.
        long energyReceived = Math.min(capacity - stored, Math.min(this.maxReceive, maxReceive));
        if (!simulate) {
            stored += energyReceived;
        }

        return energyReceived;
    }

    @Override
    public long extractEnergy(long maxExtract, boolean simulate) {
        if (!canExtract()) {
            return 0;
        }

        long energyExtracted = Math.min(stored, Math.min(this.maxExtract, maxExtract));
        if (!simulate) {
            stored -= energyExtracted;
        }

        return energyExtracted;
    }

    @Override
    public long getEnergyStored() {
        return stored;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return this.maxExtract > 0L;
    }

    @Override
    public boolean canReceive() {
        return this.maxReceive > 0;
    }
}

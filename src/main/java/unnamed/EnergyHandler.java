/*
 * Energy storage contract in long units: receive and extract with a simulate flag, the stored
 * amount, the capacity, and whether each direction is allowed.
 */
package unnamed;

public interface EnergyHandler {
    long receiveEnergy(long maxReceive, boolean simulate);

    long extractEnergy(long maxExtract, boolean simulate);

    long getEnergyStored();

    long getCapacity();

    boolean canExtract();

    boolean canReceive();
}

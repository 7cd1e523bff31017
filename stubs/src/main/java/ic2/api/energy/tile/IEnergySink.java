// Stand-in for the IC2 API's ic2.api.energy.tile.IEnergySink (stubs/, never packaged into the mod).
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/** A tile that takes EU from the energy net. */
public interface IEnergySink extends IEnergyTile {
    /** Whether the tile takes energy from {@code emitter} on the given side. */
    boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction);

    /** How much EU the tile wants now. */
    double getDemandedEnergy();

    /** The highest tier (1 = 32 EU/t, 2 = 128, 3 = 512, 4 = 2048 ...) the tile can take. */
    int getSinkTier();

    /** Offers {@code amount} EU at {@code voltage}; returns what was not taken. */
    double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);
}

// Stand-in for the IC2 API's ic2.api.energy.event.EnergyTileUnloadEvent (stubs/, never packaged into the mod).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

/** Posted by a tile to leave the energy net. */
public class EnergyTileUnloadEvent extends EnergyTileEvent {
    public EnergyTileUnloadEvent(IEnergyTile energyTile) {
        super(energyTile);
    }
}

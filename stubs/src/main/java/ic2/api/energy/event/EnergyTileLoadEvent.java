// Stand-in for the IC2 API's ic2.api.energy.event.EnergyTileLoadEvent (stubs/, never packaged into the mod).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

/** Posted by a tile to join the energy net. */
public class EnergyTileLoadEvent extends EnergyTileEvent {
    public EnergyTileLoadEvent(IEnergyTile energyTile) {
        super(energyTile);
    }
}

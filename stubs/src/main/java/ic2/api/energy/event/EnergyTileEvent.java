// Stand-in for the IC2 API's ic2.api.energy.event.EnergyTileEvent (stubs/, never packaged into the mod).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;
import net.minecraftforge.event.world.WorldEvent;

/** An energy-net event about one tile, posted on MinecraftForge.EVENT_BUS. */
public class EnergyTileEvent extends WorldEvent {
    public EnergyTileEvent(IEnergyTile energyTile) {
    }
}

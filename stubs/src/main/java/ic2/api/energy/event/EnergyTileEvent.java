// Stand-in for the IC2 API's ic2.api.energy.event.EnergyTileEvent (stubs/, never packaged into the mod).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.world.WorldEvent;

/** An energy-net event about one tile, posted on MinecraftForge.EVENT_BUS; its world is the tile's. */
public class EnergyTileEvent extends WorldEvent {
    public final IEnergyTile energyTile;

    public EnergyTileEvent(IEnergyTile energyTile) {
        super(energyTile instanceof TileEntity ? ((TileEntity) energyTile).func_145831_w() : null);
        this.energyTile = energyTile;
    }
}

// Stand-in for the IC2 API's ic2.api.energy.tile.IEnergyTile (stubs/, never packaged into the mod).
package ic2.api.energy.tile;

/** A tile entity that takes part in the energy net; the load/unload events carry one. */
public interface IEnergyTile {
}

/*
 * Exposes a machine's fluid input tanks, one SideTankSecond per tank spec listed by the machine
 * type, each tied to the tile entity. Until the tile has a machine type, it offers no tanks and
 * returns a CombinedFluidHandler instead of the inherited handler.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

class InputFluidHandler extends AbstractMachineFluidHandler {
    final MachineTileEntity tile;

    InputFluidHandler(MachineTileEntity tile, MultiStorage.SlotStorage<FluidStack> storage) {
        super(storage);
        this.tile = tile;
    }

    @Override
    @Nonnull
    public IFluidHandler getHandler() {
        return tile.machineType != null ? super.getHandler() : new CombinedFluidHandler();
    }

    @Override
    @Nonnull
    public FluidTankBase[] getParts() {
        if (tile.machineType == null) {
            return new FluidTankBase[0];
        }
        // Tanks are built on the first call made with a machine type and cached in parts, so later
        // calls return the same array.
        if (parts == null) {
            parts = new FluidTankBase[tile.machineType.getFluidInputTanks().size()];
            List<FluidTankSpec> list = tile.machineType.getFluidInputTanks();
            for (int i = 0; i < list.size(); i++) {
                FluidTankSpec spec = list.get(i);
                parts[i] = new SideTankSecond(this, i, spec);
                parts[i].setTile(tile);
            }
        }
        return parts;
    }
}

/*
 * Exposes a machine's fluid output tanks as FluidTankAdapter parts, one per output tank spec of
 * the machine type, built on first use and cached in parts. Without a machine type, it has no
 * tanks and returns a new CombinedFluidHandler instead of the inherited handler.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

class OutputFluidHandler extends AbstractMachineFluidHandler {
    final MachineTileEntity tile;

    OutputFluidHandler(MachineTileEntity tile, MultiStorage.SlotStorage<FluidStack> storage) {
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
        if (parts == null) {
            parts = new FluidTankBase[tile.machineType.getFluidOutputTanks().size()];
            List<FluidTankSpec> list = tile.machineType.getFluidOutputTanks();
            for (int i = 0; i < list.size(); i++) {
                FluidTankSpec spec = list.get(i);
                parts[i] = new FluidTankAdapter(this, i, spec);
                parts[i].setTile(tile);
            }
        }
        return parts;
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        return 0;
    }
}

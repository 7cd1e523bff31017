package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

class PRotOTYPeExtRAmacHiNEsClosure4 extends AbstractMachineFluidHandler {
    final MachineTileEntity outer;

    PRotOTYPeExtRAmacHiNEsClosure4(MachineTileEntity outer, MultiStorage.SlotStorage<FluidStack> storage) {
        super(storage);
        this.outer = outer;
    }

    @Override
    @Nonnull
    public IFluidHandler getHandler() {
        return outer.machineType != null ? super.getHandler() : new CombinedFluidHandler();
    }

    @Override
    @Nonnull
    public FluidTankBase[] getParts() {
        if (outer.machineType == null) {
            return new FluidTankBase[0];
        }
        if (parts == null) {
            parts = new FluidTankBase[outer.machineType.getItemsOne().size()];
            List<FluidTankSpec> list = outer.machineType.getItemsOne();
            for (int i = 0; i < list.size(); i++) {
                FluidTankSpec spec = list.get(i);
                parts[i] = new SideTankSecond(this, i, spec);
                parts[i].setTile(outer);
            }
        }
        return parts;
    }
}

package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

class PRotOTYPeExtRAmacHiNEsClosure2 extends AbstractMachineFluidHandler {
    final MachineTileEntity outer;

    PRotOTYPeExtRAmacHiNEsClosure2(MachineTileEntity outer, MultiStorage.SlotStorage<FluidStack> storage) {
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
            parts = new FluidTankBase[outer.machineType.getItemsTwo().size()];
            List<FluidTankSpec> list = outer.machineType.getItemsTwo();
            for (int i = 0; i < list.size(); i++) {
                FluidTankSpec spec = list.get(i);
                parts[i] = new FluidTankAdapter(this, i, spec);
                parts[i].setTile(outer);
            }
        }
        return parts;
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        return 0;
    }
}

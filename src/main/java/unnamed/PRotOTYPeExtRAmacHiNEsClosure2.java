package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

class PRotOTYPeExtRAmacHiNEsClosure2 extends FluidSideHandler {
    final MachineEntity outer;

    PRotOTYPeExtRAmacHiNEsClosure2(MachineEntity outer, MultiStorage.SlotStorage<FluidStack> storage) {
        super(storage);
        this.outer = outer;
    }

    @Override
    @Nonnull
    public IFluidHandler getFluidHandler() {
        return outer.machine != null ? super.getFluidHandler() : EmptyFluidHandlers.EMPTY;
    }

    @Override
    @Nonnull
    public SideTank[] getTanks() {
        if (outer.machine == null) {
            return new SideTank[0];
        }
        if (tanks == null) {
            tanks = new SideTank[outer.machine.getFluidInputs().size()];
            List<FluidTankSpec> list = outer.machine.getFluidInputs();
            for (int i = 0; i < list.size(); i++) {
                FluidTankSpec spec = list.get(i);
                tanks[i] = new SideTankFirst(this, i, spec);
            }
        }
        return tanks;
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        return 0;
    }
}

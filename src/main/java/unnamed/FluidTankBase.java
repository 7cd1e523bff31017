/*
 * Implements a single fluid tank on top of three abstract accessors, getFluid, setFluid and
 * getCapacity, which subclasses back with real storage. The public fill and drain entry points
 * first check canFillStack or canDrainStack, which return the canFill and canDrain flags, then
 * delegate to fillInternal and drainAmount. Those two skip the flags, which lets machine code fill
 * output tanks and drain input tanks directly. Each real change calls onContentsChanged and, when
 * a tile is set, fires a Forge fluid event at its position.
 */
package unnamed;

import javax.annotation.Nullable;

import lombok.Setter;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

public abstract class FluidTankBase implements IFluidHandler, IFluidTank {
    @Setter
    protected TileEntity tile;

    @Setter
    protected boolean canFill = true;

    @Setter
    protected boolean canDrain = true;

    protected FluidTankInfo[] infoCache;

    @Override
    @Nullable
    public abstract FluidStack getFluid();

    public abstract void setFluid(@Nullable FluidStack stack);

    @Override
    public int getFluidAmount() {
        return this.getFluid() != null ? this.getFluid().amount : 0;
    }

    @Override
    public abstract int getCapacity();

    @Override
    public FluidTankInfo getInfo() {
        return new FluidTankInfo(this);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if (!this.canFillStack(resource)) {
            return 0;
        }
        return this.fillInternal(resource, doFill);
    }

    public int fill(FluidStack resource, boolean doFill) {
        if (!this.canFillStack(resource)) {
            return 0;
        }
        return this.fillInternal(resource, doFill);
    }

    /**
     * A simulation reports what would fit without touching the tank. It returns the capacity
     * capped by the offer when the tank is empty, 0 for a different fluid, and otherwise the free
     * space capped by the offer. Example: capacity 1000 holding 800 water, offered 500 water,
     * gives 200.
     */
    public int fillInternal(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) {
            return 0;
        }
        FluidStack fluid = this.getFluid();
        if (!doFill) {
            if (fluid == null) {
                return Math.min(this.getCapacity(), resource.amount);
            }
            if (!fluid.isFluidEqual(resource)) {
                return 0;
            }
            return Math.min(this.getCapacity() - fluid.amount, resource.amount);
        }
        if (fluid == null) {
            // An empty tank takes a new stack of the offered fluid, cut to capacity, rather than
            // the caller's stack.
            FluidStack fs = new FluidStack(resource, Math.min(this.getCapacity(), resource.amount));
            this.setFluid(fs);
            this.onContentsChanged();
            if (this.tile != null) {
                FluidEvent.fireEvent(
                        new FluidEvent.FluidFillingEvent(fs, this.tile.func_145831_w(), this.tile.field_145851_c, this.tile.field_145848_d,
                                this.tile.field_145849_e, this, fs.amount));
            }
            return fs.amount;
        }
        if (!fluid.isFluidEqual(resource)) {
            return 0;
        }
        // Filling an occupied tank changes the held stack's amount in place. In the example above,
        // filled starts at 200 and 500 is not below it, so the tank becomes 1000 and 200 is
        // returned.
        int filled = this.getCapacity() - fluid.amount;
        if (resource.amount < filled) {
            fluid.amount += resource.amount;
            filled = resource.amount;
        } else {
            fluid.amount = this.getCapacity();
        }
        this.onContentsChanged();
        this.setFluid(fluid);
        if (this.tile != null) {
            FluidEvent.fireEvent(
                    new FluidEvent.FluidFillingEvent(fluid, this.tile.func_145831_w(), this.tile.field_145851_c, this.tile.field_145848_d,
                            this.tile.field_145849_e, this, filled));
        }
        return filled;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Only the flag is checked here. drainStack then returns null unless the requested fluid
        // matches the tank's.
        if (!this.canDrainStack(this.getFluid())) {
            return null;
        }
        return this.drainStack(resource, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        if (!this.canDrainStack(this.getFluid())) {
            return null;
        }
        return this.drainAmount(maxDrain, doDrain);
    }

    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (!this.canDrainStack(this.getFluid())) {
            return null;
        }
        return this.drainAmount(maxDrain, doDrain);
    }

    public FluidStack drainStack(FluidStack resource, boolean doDrain) {
        if (resource == null || !resource.isFluidEqual(this.getFluid())) {
            return null;
        }
        return this.drainAmount(resource.amount, doDrain);
    }

    /**
     * Takes the smaller of maxDrain and the stored amount and returns it as a new stack whether or
     * not doDrain is set, so a simulation reports the same amount. Example: with 300 stored and
     * 500 asked, 300 is returned, and a real drain sets the fluid to null; the drain event then
     * carries a null fluid.
     */
    public FluidStack drainAmount(int maxDrain, boolean doDrain) {
        FluidStack fluid = this.getFluid();
        if (fluid == null) {
            return null;
        }
        int drained = maxDrain;
        if (fluid.amount < drained) {
            drained = fluid.amount;
        }
        FluidStack stack = new FluidStack(fluid, drained);
        if (doDrain) {
            FluidStack f = fluid.copy();
            f.amount -= drained;
            if (f.amount <= 0) {
                f = null;
                this.setFluid(null);
            } else {
                this.setFluid(f);
            }
            this.onContentsChanged();
            if (this.tile != null) {
                FluidEvent.fireEvent(
                        new FluidEvent.FluidDrainingEvent(f, this.tile.func_145831_w(), this.tile.field_145851_c, this.tile.field_145848_d,
                                this.tile.field_145849_e, this, drained));
            }
        }
        return stack;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return this.canFill;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return this.canDrain;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // Built on the first call only. Later calls return the same array, which holds a copy of
        // the fluid taken at that first call.
        if (this.infoCache == null) {
            this.infoCache = new FluidTankInfo[]{new FluidTankInfo(this.getFluid() != null ? this.getFluid().copy() : null, this.getCapacity())};
        }
        return this.infoCache;
    }

    public boolean isCanFill() {
        return this.canFill;
    }

    public boolean isCanDrain() {
        return this.canDrain;
    }

    /**
     * Both hooks ignore their argument and return the matching flag. Subclasses can override them
     * to filter by fluid.
     */
    public boolean canFillStack(FluidStack fluid)
    { return isCanFill(); }

    public boolean canDrainStack(FluidStack fluid)
    { return isCanDrain(); }

    protected void onContentsChanged() { }
}

/*
 * Presents several fluid handlers, keyed by fluid, as a single handler. Fills and drains that name
 * a fluid go only to that fluid's handler and return 0 or null when none is registered. Draining
 * by amount tries the handlers in map order and returns the first non-null result. Tank info is
 * the concatenation of every handler's tanks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class FluidHandlerMap implements IFluidHandler {
    protected final Map<Fluid, IFluidHandler> handlers;

    public FluidHandlerMap() {
        this(new LinkedHashMap<>());
    }

    /**
     * The given map is stored as is, so later changes to it show through here. The no-argument
     * constructor supplies a LinkedHashMap, which keeps registration order.
     */
    public FluidHandlerMap(Map<Fluid, IFluidHandler> handlers) {
        this.handlers = handlers;
    }

    /**
     * 会覆盖同一流体物品的handler
     */
    public FluidHandlerMap register(Fluid fluid, IFluidHandler handler) {
        this.handlers.put(fluid, handler);
        return this;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        final List<FluidTankInfo> list = Lists.newArrayList();
        for (IFluidHandler handler : this.handlers.values()) {
            Collections.addAll(list, handler.getTankInfo(from));
        }
        return list.toArray(new FluidTankInfo[0]);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if (resource == null) {
            return 0;
        }
        final IFluidHandler handler = this.handlers.get(resource.getFluid());
        if (handler == null) {
            return 0;
        }
        return handler.fill(from, resource, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        if (resource == null) {
            return null;
        }
        final IFluidHandler handler = this.handlers.get(resource.getFluid());
        if (handler == null) {
            return null;
        }
        return handler.drain(from, resource, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        // Only one handler is drained per call, even if it yields less than maxDrain.
        for (IFluidHandler handler : this.handlers.values()) {
            FluidStack stack = handler.drain(from, maxDrain, doDrain);
            if (stack != null) {
                return stack;
            }
        }
        return null;
    }

    /**
     * Both report false for every side and fluid, whatever handlers are registered. fill and drain
     * do not consult them.
     */
    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }
}

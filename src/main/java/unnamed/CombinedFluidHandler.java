package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * A {@link IFluidHandler fluid handler} composed of multiple children.
 */
public class CombinedFluidHandler implements IFluidHandler{

	/** The {@link IFluidHandler fluid handlers} being combined to this one. */
	protected final IFluidHandler[] handlers;

	/**
	 * Create a new combined {@link IFluidHandler fluid handler} from multiple handlers.
	 * @param handlers The handlers to combine.
	 */
	public CombinedFluidHandler(IFluidHandler... handlers){
		this.handlers = handlers;
	}

	/**
	 * Create a new combined {@link IFluidHandler fluid handler} from multiple handlers.
	 * @param handlers The handlers to combine.
	 */
	public CombinedFluidHandler(Collection<IFluidHandler> handlers){
		this.handlers = handlers.toArray(new IFluidHandler[0]);
	}

	/**
	 * {@inheritDoc}<br>
	 * Each {@link IFluidHandler handler}'s tank info is simply added to the combined list.
	 */
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection dir){
		List<FluidTankInfo> list = Lists.newArrayList();

		for( IFluidHandler handler : handlers ){
			Collections.addAll(list, handler.getTankInfo(dir));
		}

		return list.toArray(new FluidTankInfo[0]);
	}

	/**
	 * {@inheritDoc}<br>
	 * The total filled amount from each {@link IFluidHandler handler} is returned.
	 */
	@Override
	public int fill(ForgeDirection dir, FluidStack stack, boolean doFill){
		if( stack != null && stack.amount > 0 ){
			int filled = 0;
			// Works on a copy, so lowering the remaining amount never changes the caller's stack.
			FluidStack trans = stack.copy();
			for( IFluidHandler handler : handlers ){
				// Handlers are tried in array order, and each is offered only what earlier ones
				// refused. For example, with 1000 offered, if the first takes 600, the second is
				// offered 400.
				int f = handler.fill(dir, trans, doFill);
				filled += f;
				trans.amount -= f;
				if( trans.amount <= 0 ) break;
			}
			return filled;
		}

		return 0;
	}

	/**
	 * {@inheritDoc}<br>
	 * The total drained stack from each {@link IFluidHandler handler} is returned.
	 */
	@Override
	public FluidStack drain(ForgeDirection dir, FluidStack stack, boolean doDrain){
		if( stack != null && stack.amount > 0 ){
			FluidStack drained = null;
			FluidStack trans = stack.copy();
			for( IFluidHandler handler : handlers ){
				FluidStack d = handler.drain(dir, trans, doDrain);
				if( d == null ) continue;
				// The first non-null result is reused as the running total and grown in place.
				if( drained == null ) drained = d;
				else drained.amount += d.amount;
				trans.amount -= d.amount;
				if( trans.amount <= 0 ) break;
			}
			return drained;
		}

		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 * The total drained stack from each {@link IFluidHandler handler} is returned.
	 */
	@Override
	public FluidStack drain(ForgeDirection dir, int amount, boolean doDrain){
		// A zero amount returns null without asking any handler.
		if( amount == 0 ) return null;

		FluidStack result = null;
		for( IFluidHandler handler : handlers ){
			// The first handler that yields fluid fixes the fluid type. Later handlers are drained
			// by stack for that same fluid only, so different fluids are never merged.
			if( result == null ){
				result = handler.drain(dir, amount, doDrain);
				if( result != null ) amount -= result.amount;
			}else{
				FluidStack stack = result.copy();
				stack.amount = amount;
				FluidStack drain = handler.drain(dir, stack, doDrain);
				if( drain != null ){
					result.amount += drain.amount;
					amount -= drain.amount;
				}
			}
			if( amount <= 0 ) break;
		}

		return result;
	}

	/**
	 * {@inheritDoc}<br>
	 * Returns true if any of the {@link IFluidHandler handler} accepts the specified fluid.
	 */
	@Override
	public boolean canFill(ForgeDirection dir, Fluid fluid){
		// Returns true on the first match. With no handlers, this returns false.
		for( IFluidHandler handler : handlers ){
			if( handler.canFill(dir, fluid) ) return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}<br>
	 * Returns true if any of the {@link IFluidHandler handler} can drain the specified fluid.
	 */
	@Override
	public boolean canDrain(ForgeDirection dir, Fluid fluid){
		for( IFluidHandler handler : handlers ){
			if( handler.canDrain(dir, fluid) ) return true;
		}
		return false;
	}
}

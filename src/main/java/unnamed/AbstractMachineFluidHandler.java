package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.OverridingMethodsMustInvokeSuper;

import lombok.Generated;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public abstract class AbstractMachineFluidHandler implements IFluidHandler {

	@Nonnull
	public abstract FluidTankBase[] getParts();

	@Nullable
	public FluidStack getSlot(int i){
		return slots.get(i);
	}

	public void setSlot(int i, FluidStack stack){
		slots.put(i, stack);
	}

	@Override
	public int fill(ForgeDirection dir, FluidStack stack, boolean doFill){
		return getHandler().fill(dir, stack, doFill);
	}

	@Override
	public FluidStack drain(ForgeDirection dir, FluidStack stack, boolean doDrain){
		return getHandler().drain(dir, stack, doDrain);
	}

	@Override
	public FluidStack drain(ForgeDirection dir, int maxDrain, boolean doDrain){
		return getHandler().drain(dir, maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection dir, Fluid fluid){
		return getHandler().canFill(dir, fluid);
	}

	@Override
	public boolean canDrain(ForgeDirection dir, Fluid fluid){
		return getHandler().canDrain(dir, fluid);
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection dir){
		return getHandler().getTankInfo(dir);
	}

	protected CombinedFluidHandler combined;

	/** Lazily combines the parts into a single handler. */
	@Nonnull
	@OverridingMethodsMustInvokeSuper
	public IFluidHandler getHandler(){
		if( combined == null ){
			combined = new CombinedFluidHandler(getParts());
		}

		return combined;
	}

	protected final MultiStorage.SlotStorage<FluidStack> slots;
	protected FluidTankBase[] parts;

	@Generated
	public AbstractMachineFluidHandler(MultiStorage.SlotStorage<FluidStack> slots){this.slots = slots;}
}

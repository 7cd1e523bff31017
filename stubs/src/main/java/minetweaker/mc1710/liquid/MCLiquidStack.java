// Stand-in for MineTweaker 3's minetweaker.mc1710.liquid.MCLiquidStack, the ILiquidStack over a Forge FluidStack (stubs/, never packaged into the mod).
package minetweaker.mc1710.liquid;

import java.util.Collections;
import java.util.List;

import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import net.minecraftforge.fluids.FluidStack;

/** An ILiquidStack backed by its own copy of a FluidStack. Immutable. */
public final class MCLiquidStack implements ILiquidStack {
    private final FluidStack stack;

    public MCLiquidStack(FluidStack stack) {
        if (stack == null || stack.getFluid() == null) {
            throw new IllegalArgumentException("stack must hold a fluid");
        }
        this.stack = stack.copy();
    }

    @Override
    public Object getInternal() {
        return stack;
    }

    @Override
    public String getName() {
        return stack.getFluid().getName();
    }

    @Override
    public int getAmount() {
        return stack.amount;
    }

    @Override
    public ILiquidStack amount(int amount) {
        FluidStack copy = stack.copy();
        copy.amount = amount;
        return new MCLiquidStack(copy);
    }

    @Override
    public List<IItemStack> getItems() {
        return Collections.emptyList();
    }

    @Override
    public List<ILiquidStack> getLiquids() {
        return Collections.<ILiquidStack>singletonList(this);
    }

    @Override
    public boolean matches(IItemStack item) {
        return false;
    }
}

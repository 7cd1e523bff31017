// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.FluidStack (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/** An amount (mB) of one fluid with an optional NBT tag. */
public class FluidStack {

    public int amount;
    public NBTTagCompound tag;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        if (fluid == null) throw new IllegalArgumentException("Cannot create a FluidStack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound tag) {
        this(fluid, amount);
        if (tag != null) this.tag = (NBTTagCompound) tag.func_74737_b();
    }

    /** The same fluid and tag with another amount. */
    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount, stack.tag);
    }

    public final Fluid getFluid() {
        return this.fluid;
    }

    public String getLocalizedName() {
        return this.fluid.getLocalizedName(this);
    }

    public FluidStack copy() {
        return new FluidStack(this.fluid, this.amount, this.tag);
    }

    /** Same fluid and tag (amount ignored). */
    public boolean isFluidEqual(FluidStack other) {
        return other != null && this.fluid == other.fluid && isFluidStackTagEqual(other);
    }

    private boolean isFluidStackTagEqual(FluidStack other) {
        return this.tag == null ? other.tag == null : this.tag.equals(other.tag);
    }

    /** FluidName, Amount and Tag. */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", this.fluid.getName());
        nbt.func_74768_a("Amount", this.amount);
        if (this.tag != null) nbt.func_74782_a("Tag", this.tag.func_74737_b());
        return nbt;
    }

    /** null when the tag is null or names no registered fluid. */
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        if (fluid == null) return null;
        FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
        if (nbt.func_150297_b("Tag", 10)) stack.tag = (NBTTagCompound) nbt.func_74775_l("Tag").func_74737_b();
        return stack;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FluidStack && this.isFluidEqual((FluidStack) o);
    }

    @Override
    public final int hashCode() {
        return this.fluid.getName().hashCode();
    }

    @Override
    public String toString() {
        return this.amount + "mB " + this.fluid.getName();
    }
}

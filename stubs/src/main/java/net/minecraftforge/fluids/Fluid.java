// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.Fluid (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.IIcon;

/** A fluid type: a unique name, an unlocalized name for display, an optional block and icons. */
public class Fluid {

    protected final String fluidName;
    protected String unlocalizedName;
    protected Block block;
    protected IIcon stillIcon;
    protected IIcon flowingIcon;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase();
        this.unlocalizedName = fluidName;
    }

    public final String getName() {
        return this.fluidName;
    }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    /** "fluid.<unlocalized name>" */
    public String getUnlocalizedName() {
        return "fluid." + this.unlocalizedName;
    }

    public String getUnlocalizedName(FluidStack stack) {
        return this.getUnlocalizedName();
    }

    /** The translation of the unlocalized name (the key itself when there is none). */
    public String getLocalizedName() {
        return I18n.func_135052_a(this.getUnlocalizedName());
    }

    public String getLocalizedName(FluidStack stack) {
        return I18n.func_135052_a(this.getUnlocalizedName(stack));
    }

    public Fluid setBlock(Block block) {
        this.block = block;
        return this;
    }

    public Block getBlock() {
        return this.block;
    }

    public Fluid setIcons(IIcon still, IIcon flowing) {
        this.stillIcon = still;
        this.flowingIcon = flowing;
        return this;
    }

    public Fluid setIcons(IIcon icon) {
        return this.setIcons(icon, icon);
    }

    /** The still icon. */
    public IIcon getIcon() {
        return this.stillIcon;
    }

    public IIcon getStillIcon() {
        return this.stillIcon;
    }

    public IIcon getFlowingIcon() {
        return this.flowingIcon;
    }

    @Override
    public String toString() {
        return "Fluid[" + this.fluidName + "]";
    }
}

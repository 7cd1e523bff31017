// Stand-in for Forge 1.7.10's net.minecraftforge.fluids.Fluid (stubs/, never packaged into the mod).
package net.minecraftforge.fluids;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.IIcon;

/** A fluid type: a unique name, an unlocalized name for display and an icon. */
public class Fluid {

    protected final String fluidName;
    protected String unlocalizedName;
    protected IIcon stillIcon;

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
    public String getLocalizedName(FluidStack stack) {
        return I18n.func_135052_a(this.getUnlocalizedName(stack));
    }

    public Fluid setIcons(IIcon icon) {
        this.stillIcon = icon;
        return this;
    }

    /** The still icon. */
    public IIcon getIcon() {
        return this.stillIcon;
    }
}

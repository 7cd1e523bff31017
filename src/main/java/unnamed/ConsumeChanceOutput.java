/*
 * A chance output whose tooltip reports the chance of the item being consumed: one localized line
 * carrying the formatted chance, shown only when the chance is above zero.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class ConsumeChanceOutput extends ChanceOutput
{
    public ConsumeChanceOutput(List<ItemStack> items, float chance)
    {
        super(items, chance);
    }

    @Override
    public void addTooltip(@Nonnull ItemStack stack, @Nonnull List<String> tooltip)
    {
        // The parent tooltip is not called, so a chance of zero or below adds no line at all.
        if (getChance() > 0)
        {
            tooltip.add(I18n.func_135052_a("nei.machine.tooltip.chance.consume", getChanceText()));
        }
    }
}

/*
 * Adds a single localized tooltip line with the chance text under the product key, and only when
 * the chance is above zero; a chance of zero or less adds nothing.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class ChancedProductStack extends ChanceOutput {

    public ChancedProductStack(List<ItemStack> items, float chance) {
        super(items, chance);
    }

    @Override
    public void addTooltip(@Nonnull ItemStack itemStack, @Nonnull List<String> list) {
        if (this.getChance() > 0) {
            list.add(I18n.func_135052_a("nei.machine.tooltip.chance.product", this.getChanceText()));
        }
    }

}

/*
 * Shows each weighted product's chance as a tooltip line. The constructor passes the parent the
 * native stacks of all entries, dropping any that do not convert. addTooltip divides the matching
 * entry's weight by the total weight and formats the result with formatChance.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import lombok.Getter;

import minetweaker.api.item.WeightedItemStack;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class ProductChanceDisplay extends ChanceOutput
{
    @Getter
    private final WeightedOutputs weightedOutputs;

    public ProductChanceDisplay(@Nonnull WeightedOutputs outputs)
    {
        super(stacksOf(outputs), -1f);
        this.weightedOutputs = outputs;
    }

    private static List<ItemStack> stacksOf(@Nonnull WeightedOutputs outputs)
    {
        return outputs.getEntries().stream()
            .map(weighted -> ExtraMachinesSupport.toNativeItemStack(weighted.getStack()))
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    @Override
    public float getHeight()
    {
        // Any caller asking this display for a height gets an UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void addTooltip(@Nonnull ItemStack stack, @Nonnull List<String> lore)
    {
        for (int i = 0; i < weightedOutputs.getEntries().size(); i++) {
            WeightedItemStack weighted = weightedOutputs.getEntries().get(i);

            if(weighted.getStack().matches(ExtraMachinesSupport.toMtItemStack(stack))) {
                int weight = WeightedOutputs.weightOf(weighted);

                lore.add(I18n.func_135052_a("nei.machine.tooltip.chance.product",
                    formatChance(weight, weightedOutputs.getTotalWeight())
                ));
                // Only the first entry matching the stack adds a line.
                break;
            }
        }
    }

    @Nonnull
    public static String formatChance(int chance, int total)
    {
        // A non-positive total gives "??", and chances at or past the bounds are clamped to "0"
        // and "100".
        if (total <= 0) {
            return "??";
        }
        if (chance <= 0) {
            return "0";
        }
        if (chance >= total) {
            return "100";
        }
        // Whole percentages print without decimals: 1 of 4 gives 25. Other values get two
        // decimals: 1 of 3 gives 33.33. Anything below 0.01, such as 1 of 20000 (0.005), gives "<
        // 0.01".
        int intPercentage = chance * 100 / total;
        double realPercentage = chance * 100.0 / total;
        if (intPercentage != realPercentage) {
            if (realPercentage < 0.01) {
                return "< 0.01";
            }
            return String.format(Locale.US, "%.2f", realPercentage);
        }
        return String.valueOf(intPercentage);
    }
}

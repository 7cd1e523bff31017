/*
 * Immutable list of weighted item outputs that picks one at random in proportion to each entry's
 * weight, where each weight is the entry's chance scaled to a whole number.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import minetweaker.api.item.IItemStack;
import minetweaker.api.item.WeightedItemStack;

public class WeightedOutputs {

    @Getter
    private final List<WeightedItemStack> entries;

    @Getter
    private final int totalWeight;

    public WeightedOutputs(@Nonnull List<WeightedItemStack> outputs) {
        this.entries = ImmutableList.copyOf(outputs);
        this.totalWeight = entries.stream().mapToInt(WeightedOutputs::weightOf).sum();
    }

    @Nullable
    public IItemStack randomOutput() {
        // With no entries, or with every weight at zero, this returns null instead of calling
        // nextInt with a non-positive bound.
        if (totalWeight <= 0) {
            return null;
        }

        // search falls in 1..totalWeight; with weights 3000 and 7000, values 1-3000 pick the first
        // entry and 3001-10000 pick the second.
        int search = AbstractGuiMod.random.nextInt(totalWeight) + 1;

        int currentWeight = 0;
        for (WeightedItemStack entry : this.entries) {
            currentWeight += weightOf(entry);
            if (currentWeight >= search) {
                return entry.getStack();
            }
        }

        return null;
    }

    /** A chance as a whole weight, kept to a hundredth of a percent as {@link ChanceOutput} shows chances. */
    public static int weightOf(@Nonnull WeightedItemStack stack) {
        // A chance of 0.25 gives a weight of 2500; chances below 0.00005 round to 0, so those
        // entries are never picked.
        return Math.round(stack.getChance() * 10000);
    }

}

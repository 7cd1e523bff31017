package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.item.ItemStack;

/**
 * The stacks a recipe slot shows, with the chance they are taken or made (at or below 0: always).
 */
@Getter
public abstract class ChanceOutput {

    private final List<ItemStack> stacks;

    private final float chance;

    public ChanceOutput(List<ItemStack> stacks, float chance) {
        this.stacks = stacks;
        this.chance = chance;
    }

    public abstract void addTooltip(@Nonnull ItemStack stack, @Nonnull List<String> tooltip);

    @Nonnull
    public String getChanceText() {
        // The chance is rounded to parts of 10000, so 0.25 becomes 2500/10000.
        return ProductChanceDisplay.formatChance(Math.round(chance * 10000), 10000);
    }

    public float getHeight() {
        return chance;
    }
}

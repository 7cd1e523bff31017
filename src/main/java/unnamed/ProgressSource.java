/*
 * Exposes a typed source and a progress value; the tooltip hook adds nothing unless overridden.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface ProgressSource<T> {

    @Nonnull
    T getSource();

    float getProgress();

    default void addTooltip(@Nonnull ItemStack itemStack, @Nonnull List<String> tooltip) {
    }
}

/*
 * Pairs a fluid stack with a chance, both fixed at construction. getProgress reports the chance
 * and getSource reports the stack.
 */
package unnamed;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraftforge.fluids.FluidStack;

@RequiredArgsConstructor
public class FluidEntry implements ProgressSource {

    @Getter
    private final FluidStack stack;

    private final float chance;

    @Override
    public float getProgress() {
        return this.chance;
    }

    @Override
    public Object getSource() {
        return this.getStack();
    }
}

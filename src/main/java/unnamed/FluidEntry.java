package unnamed;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraftforge.fluids.FluidStack;

@RequiredArgsConstructor
public class FluidEntry implements ProgressSource {

    @Getter
    private final FluidStack stack;

    private final float value;

    @Override
    public float getProgress() {
        return this.value;
    }

    @Override
    public Object getSource() {
        return this.getStack();
    }
}

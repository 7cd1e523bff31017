package unnamed;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraftforge.fluids.FluidStack;

@RequiredArgsConstructor
public class FluidEntry implements PRoTotYPeeXTrAMaChINes {

    @Getter
    private final FluidStack stack;

    private final float value;

    @Override
    public float prOtoTYpEeXTRaMAchINEs() {
        return this.value;
    }

    @Override
    public Object ProToTyPeEXTrAMAChiNEs() {
        return this.getStack();
    }
}

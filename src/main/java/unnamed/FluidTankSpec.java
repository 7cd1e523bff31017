/*
 * Tank slot layout: position and capacity go to AbstractMachineSlot, with optional tank and scale
 * textures whose getters Lombok's @Getter generates.
 */
package unnamed;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.util.ResourceLocation;

@Getter
public class FluidTankSpec extends AbstractMachineSlot {

    @Nullable
    private final ResourceLocation tankTexture;

    @Nullable
    private final ResourceLocation scaleTexture;

    public FluidTankSpec(int x, int y, int capacity, @Nullable ResourceLocation tankTexture, @Nullable ResourceLocation scaleTexture) {
        super(x, y, capacity);
        this.tankTexture = tankTexture;
        this.scaleTexture = scaleTexture;
    }
}

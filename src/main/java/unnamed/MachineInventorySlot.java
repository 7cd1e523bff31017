package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public class MachineInventorySlot extends TileSlot {

    public MachineInventorySlot(@Nonnull MachineTile tile, @Nonnull MachineSlot spec, int index) {
        super(tile, spec, index);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}

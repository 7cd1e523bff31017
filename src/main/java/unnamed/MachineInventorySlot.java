/*
 * Machine slot built from a tile, a slot spec and an index, which answers false from func_75214_a
 * for every stack.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public class MachineInventorySlot extends MachineSlot {

    public MachineInventorySlot(@Nonnull MachineTileEntity tile, @Nonnull MachineSlotItem spec, int index) {
        super(tile, spec, index);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}

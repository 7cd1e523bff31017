/*
 * Binds a container slot to a machine, taking its position and capacity from a layout object and
 * leaving item validity to the machine for this slot index.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class MachineSlot extends Slot {
    protected final MachineTileEntity machine;
    protected final AbstractMachineSlot layout;

    public MachineSlot(@Nonnull MachineTileEntity machine, @Nonnull AbstractMachineSlot layout, int index) {
        super(machine, index, layout.getX(), layout.getY());
        this.machine = machine;
        this.layout = layout;
    }

    @Override
    public int func_75219_a() {
        return this.layout.getCapacity();
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return machine.func_94041_b(this.getSlotIndex(), stack);
    }

    @Override
    public void func_75218_e() {
        super.func_75218_e();
        // Runs after the default handling, so the machine hears about every change to this slot.
        this.machine.onSlotChanged(this.getSlotIndex());
    }
}

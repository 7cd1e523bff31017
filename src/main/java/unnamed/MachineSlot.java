package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class MachineSlot extends Slot {
    protected final pRotOTYPeExtRAmacHiNEs machine;
    protected final PRoTOTYPeExtRAMaCHINES layout;

    public MachineSlot(@Nonnull pRotOTYPeExtRAmacHiNEs machine, @Nonnull PRoTOTYPeExtRAMaCHINES layout, int index) {
        super(machine, index, layout.ProToTyPeEXTrAMAChiNEs(), layout.prOtoTYpEeXTRaMAchINEs());
        this.machine = machine;
        this.layout = layout;
    }

    @Override
    public int func_75219_a() {
        return this.layout.prOTotYpEExtrAmaCHiNeS();
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return machine.func_94041_b(this.getSlotIndex(), stack);
    }

    @Override
    public void func_75218_e() {
        super.func_75218_e();
        this.machine.ProToTyPeEXTrAMAChiNEs(this.getSlotIndex());
    }
}

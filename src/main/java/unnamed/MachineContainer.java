/*
 * Container for a machine that adds its input, catalyst and output slots, followed by the player
 * inventory. On the server, each change-detection pass writes the fluid state and every widget's
 * state into one buffer. That buffer is compared with the last one sent, and only a buffer that
 * differs is sent to each listening player as one message.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class MachineContainer extends TileInventoryContainer<MachineTileEntity> {

    public static final FluidRecipeHandler SYNC_HANDLER = new FluidRecipeHandler();

    // Last state sent to listeners; a packet goes out only when it changes
    private ByteBuf lastSent = Unpooled.buffer();

    public MachineContainer(@Nonnull EntityPlayer player, @Nonnull MachineTileEntity machine) {
        super(machine);
        // The counter i runs across all three groups, so slot indices are contiguous: inputs
        // first, then catalysts, then outputs.
        int i = 0;
        MachineRecipeData machineType = machine.getMachineType();
        for (MachineSlotItem slot : machineType.getInputSlots()) {
            this.func_75146_a(new SimpleMachine(machine, slot, i++));
        }

        for (MachineSlotItem slot : machineType.getCatalystSlots()) {
            this.func_75146_a(new SimpleMachine(machine, slot, i++));
        }

        for (MachineSlotItem slot : machineType.getOutputSlots()) {
            this.func_75146_a(new MachineInventorySlot(machine, slot, i++));
        }

        // 176x184 is the screen size used to position the player slots.
        this.addPlayerInventory(player, 176, 184);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Syncing runs only on the server side of the world.
        if (this.inventory.func_145831_w().field_72995_K) {
            return;
        }

        ByteBuf bufferedComponents = Unpooled.buffer();
        try {
            MachineRecipeData machineType = this.inventory.getMachineType();
            // Fluid data is written first, and widgets follow in list order; the reading side has
            // to use the same order.
            if (machineType.hasFluids()) {
                SYNC_HANDLER.writeNetwork(this.inventory, bufferedComponents);
            }

            for (Widget widget : machineType.getWidgets()) {
                widget.writeNetwork(this.inventory, bufferedComponents);
            }

            // Resets the read index so the comparison covers the whole previous buffer.
            lastSent.setIndex(0, lastSent.writerIndex());
            if (ByteBufUtil.equals(bufferedComponents, lastSent)) {
                return;
            }

            // A copy is kept because bufferedComponents is released in the finally block.
            lastSent = Unpooled.copiedBuffer(bufferedComponents);
            ByteBufMessage packet = new ByteBufMessage(bufferedComponents);
            for (EntityPlayerMP listener : (List<EntityPlayerMP>) (List) this.field_75149_d) {
                ExtraMachines.getNetworkManager().sendTo(listener, packet);
            }
        } finally {
            // Runs on every path, including the early return when nothing changed.
            bufferedComponents.release();
        }
    }

}

package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class MachineContainer extends ProtOtYpEExtrAMaCHiNES<pRotOTYPeExtRAmacHiNEs> {

    public static final pRoTOTYpEexTRAMachinES SYNC_HANDLER = new pRoTOTYpEexTRAMachinES();

    // Last state sent to listeners; a packet goes out only when it changes
    private ByteBuf lastSent = Unpooled.buffer();

    public MachineContainer(@Nonnull EntityPlayer player, @Nonnull pRotOTYPeExtRAmacHiNEs machine) {
        super(machine);
        int i = 0;
        pROTOTypEeXTramaCHiNes machineType = machine.PrOTOtYpEExTRaMaCHINEs();
        for (PrototyPEEXTramAcHInEs component : machineType.pRotoTYPeEXtraMaCHines()) {
            this.func_75146_a(new protoTyPEExtRamAChiNEs(machine, component, i++));
        }

        for (PrototyPEEXTramAcHInEs component : machineType.proTOTypEEXtRaMaCHiNEs()) {
            this.func_75146_a(new protoTyPEExtRamAChiNEs(machine, component, i++));
        }

        for (PrototyPEEXTramAcHInEs component : machineType.prOtotypEEXTRAmAChiNEs()) {
            this.func_75146_a(new PRoTOTyPEExtRAMacHINEs(machine, component, i++));
        }

        this.addPlayerInventory(player, 176, 184);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        if (this.prOtoTYpEeXTRaMAchINEs.func_145831_w().field_72995_K) {
            return;
        }

        ByteBuf bufferedComponents = Unpooled.buffer();
        try {
            pROTOTypEeXTramaCHiNes prototype = this.prOtoTYpEeXTRaMAchINEs.PrOTOtYpEExTRaMaCHINEs();
            if (prototype.ProToTyPeEXTrAMAChiNEs()) {
                SYNC_HANDLER.prOtoTYpEeXTRaMAchINEs(this.prOtoTYpEeXTRaMAchINEs, bufferedComponents);
            }

            for (pROtotyPeEXtrAMAChiNes component : prototype.PrOtOTYpeEXTRamaChiNes()) {
                component.prOtoTYpEeXTRaMAchINEs(this.prOtoTYpEeXTRaMAchINEs, bufferedComponents);
            }

            lastSent.setIndex(0, lastSent.writerIndex());
            if (ByteBufUtil.equals(bufferedComponents, lastSent)) {
                return;
            }

            lastSent = Unpooled.copiedBuffer(bufferedComponents);
            protOTYPeEXTRaMaCHiNES packet = new protOTYPeEXTRaMaCHiNES(bufferedComponents);
            for (EntityPlayerMP listener : (List<EntityPlayerMP>) (List) this.field_75149_d) {
                pROTOTYpEExTRAmAcHINeS.prOTotYpEExtrAmaCHiNeS().ProToTyPeEXTrAMAChiNEs(listener, packet);
            }
        } finally {
            bufferedComponents.release();
        }
    }

}

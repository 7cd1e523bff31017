package unnamed;

import codechicken.lib.gui.GuiDraw;

import com.google.gson.JsonObject;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.awt.Point;
import java.util.Collections;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

public class EnergyWidget extends pROtotyPeEXtrAMAChiNes {

    public static final ResourceLocation TEXTURE = new ResourceLocation("extramachines", "textures/widget/energy.png");

    @Getter
    private final int x;
    @Getter
    private final int y;

    public EnergyWidget(int x, int y) {
        super("energy");
        this.x = x;
        this.y = y;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void ProToTyPeEXTrAMAChiNEs(@Nonnull pRoTotYpeeXTrAMAChInEs<pRotOTYPeExtRAmacHiNEs> screen, int mouseX, int mouseY) {
        Point pos = GuiDraw.getMousePosition();
        if (pos.x < screen.ProToTyPeEXTrAMAChiNEs() + getX() || pos.x >= screen.ProToTyPeEXTrAMAChiNEs() + getX() + 7
                || pos.y < screen.prOtoTYpEeXTRaMAchINEs() + getY() || pos.y >= screen.prOtoTYpEeXTRaMAchINEs() + getY() + 13) {
            return;
        }

        pRotOTYPeExtRAmacHiNEs machine = screen.PRototYpEEXtRAMaChIneS().prOtoTYpEeXTRaMAchINEs();
        long energy = machine.pROTOtYPEextRaMaChInEs().ProToTyPeEXTrAMAChiNEs();
        long capacity = machine.pROTOtYPEextRaMaChInEs().prOtoTYpEeXTRaMAchINEs();
        GuiDraw.drawMultilineTip(getX() + 15, getY(), Collections.singletonList(String.format("%d/%d", energy, capacity)));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void prOtoTYpEeXTRaMAchINEs(@Nonnull pRoTotYpeeXTrAMAChInEs<pRotOTYPeExtRAmacHiNEs> screen, int mouseX, int mouseY) {
        pRotOTYPeExtRAmacHiNEs machine = screen.PRototYpEEXtRAMaChIneS().prOtoTYpEeXTRaMAchINEs();

        int energy = Math.round((float) machine.pROTOtYPEextRaMaChInEs().ProToTyPeEXTrAMAChiNEs() / machine.pROTOtYPEextRaMaChInEs().prOtoTYpEeXTRaMAchINEs() * 13);
        screen.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        Gui.func_146110_a(mouseX + getX(), mouseY + getY(), 0, 0, 7, 13, 7, 26);
        if (energy > 0) {
            Gui.func_146110_a(mouseX + getX(), mouseY + getY() + (13 - energy), 0, 26 - energy, 7, energy, 7, 26);
        }
    }

    @Override
    public void ProToTyPeEXTrAMAChiNEs(@Nonnull pRotOTYPeExtRAmacHiNEs machine, @Nonnull ByteBuf buf) {
        machine.pROTOtYPEextRaMaChInEs().prOtoTYpEeXTRaMAchINEs(buf.readLong());
        machine.pROTOtYPEextRaMaChInEs().ProToTyPeEXTrAMAChiNEs(buf.readLong());
    }

    @Override
    public void prOtoTYpEeXTRaMAchINEs(@Nonnull pRotOTYPeExtRAmacHiNEs machine, @Nonnull ByteBuf buf) {
        buf.writeLong(machine.pROTOtYPEextRaMaChInEs().prOtoTYpEeXTRaMAchINEs());
        buf.writeLong(machine.pROTOtYPEextRaMaChInEs().ProToTyPeEXTrAMAChiNEs());
    }

    @Override
    public void ProToTyPeEXTrAMAChiNEs(@Nonnull JsonObject json) {
        super.ProToTyPeEXTrAMAChiNEs(json);
        json.addProperty("x", getX());
        json.addProperty("y", getY());
    }

}

/*
 * Energy bar widget placed at a fixed offset inside a machine screen. The background fills a 7x13
 * bar in proportion to stored energy. The foreground shows a stored/capacity tooltip while the
 * mouse is over the bar. The network methods carry capacity and then energy as two longs, and the
 * position is added to the widget's JSON.
 */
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

public class EnergyWidget extends Widget {

    public static final ResourceLocation TEXTURE = new ResourceLocation(ModConstants.MOD_ID, "textures/widget/energy.png");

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
    public void drawForeground(@Nonnull AbstractMachineGui<MachineTileEntity> screen, int mouseX, int mouseY) {
        Point pos = GuiDraw.getMousePosition();
        // The hover box is 7 wide and 13 tall from the widget's screen position, with the right
        // and bottom edges exclusive, so it covers exactly the drawn bar.
        if (pos.x < screen.getGuiLeft() + getX() || pos.x >= screen.getGuiLeft() + getX() + 7
                || pos.y < screen.getGuiTop() + getY() || pos.y >= screen.getGuiTop() + getY() + 13) {
            return;
        }

        MachineTileEntity machine = screen.getContainer().getInventory();
        long energy = machine.getEnergyHandler().getEnergyStored();
        long capacity = machine.getEnergyHandler().getCapacity();
        GuiDraw.drawMultilineTip(getX() + 15, getY(), Collections.singletonList(String.format("%d/%d", energy, capacity)));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void drawBackground(@Nonnull AbstractMachineGui<MachineTileEntity> screen, int mouseX, int mouseY) {
        MachineTileEntity machine = screen.getContainer().getInventory();

        // Fill height in pixels, scaled to the 13-pixel bar; for example, 500 stored out of 2000
        // gives round(0.25 * 13) = 3.
        int energy = Math.round((float) machine.getEnergyHandler().getEnergyStored() / machine.getEnergyHandler().getCapacity() * 13);
        screen.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // Draws the empty bar from the top half, rows 0-12, of a 7x26 texture.
        Gui.func_146110_a(screen.getGuiLeft() + getX(), screen.getGuiTop() + getY(), 0, 0, 7, 13, 7, 26);
        if (energy > 0) {
            // The filled part comes from the bottom of the texture and is drawn bottom-aligned so
            // the bar grows upward: for energy 3 it copies texture rows 23-25 to a y offset of 10.
            Gui.func_146110_a(screen.getGuiLeft() + getX(), screen.getGuiTop() + getY() + (13 - energy), 0, 26 - energy, 7, energy, 7, 26);
        }
    }

    @Override
    public void readNetwork(@Nonnull MachineTileEntity machine, @Nonnull ByteBuf buf) {
        // Reads in the same order writeNetwork writes, capacity first and then energy, so both
        // sides must change together.
        machine.getEnergyHandler().setCapacity(buf.readLong());
        machine.getEnergyHandler().setEnergy(buf.readLong());
    }

    @Override
    public void writeNetwork(@Nonnull MachineTileEntity machine, @Nonnull ByteBuf buf) {
        buf.writeLong(machine.getEnergyHandler().getCapacity());
        buf.writeLong(machine.getEnergyHandler().getEnergyStored());
    }

    @Override
    public void toJson(@Nonnull JsonObject json) {
        super.toJson(json);
        json.addProperty("x", getX());
        json.addProperty("y", getY());
    }

}

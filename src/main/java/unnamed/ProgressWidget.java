/*
 * GUI widget that draws a machine's recipe progress as a percentage, with a hover tooltip showing
 * the percentage and the time left. Process time and recipe time cross the network as two ints in
 * that order, and toJson adds the position to the base widget's fields.
 */
package unnamed;

import codechicken.lib.gui.GuiDraw;

import com.google.gson.JsonObject;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.awt.Point;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.client.resources.I18n;

public class ProgressWidget extends Widget {

    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss");

    @Getter
    private final int x;

    @Getter
    private final int y;

    public ProgressWidget(int x, int y) {
        super("progress");
        this.x = x;
        this.y = y;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawForeground(@Nonnull AbstractMachineGui<MachineTileEntity> context, int mouseX, int mouseY) {
        MachineTileEntity tile = context.getContainer().getInventory();

        // Int division rounds down, and the percentage stays 0 when recipe time is 0, which avoids
        // dividing by zero: 30 of 120 gives 25.
        int percent = 0;
        if (tile.getRecipeTime() > 0) {
            percent = tile.getProcessTime() * 100 / tile.getRecipeTime();
        }
        GuiDraw.drawStringC(String.format("%d%%", percent), getX(), getY(), 0, false);

        // Show a tooltip while the mouse hovers over the percentage text
        Point mousePos = GuiDraw.getMousePosition();
        // The hover box is 10 pixels wide centred on x and 9 tall from y, shifted by the GUI
        // origin because the mouse position is in screen coordinates.
        if (mousePos.x >= context.getGuiLeft() + getX() - 5 && mousePos.x < context.getGuiLeft() + getX() + 5 &&
            mousePos.y >= context.getGuiTop() + getY() && mousePos.y < context.getGuiTop() + getY() + 9) {
            GuiDraw.drawMultilineTip(getX() + 10, getY(), Arrays.asList(
                I18n.func_135052_a("widget.progress.progress", percent),
                formatTime((tile.getRecipeTime() - tile.getProcessTime()) / 20L)
            ));
        }
    }

    @Override
    public void readNetwork(@Nonnull MachineTileEntity tile, @Nonnull ByteBuf byteBuf) {
        // Must read in the order writeNetwork writes: process time, then recipe time.
        tile.setProcessTime(byteBuf.readInt());
        tile.setRecipeTime(byteBuf.readInt());
    }

    @Override
    public void writeNetwork(@Nonnull MachineTileEntity tile, @Nonnull ByteBuf byteBuf) {
        byteBuf.writeInt(tile.getProcessTime());
        byteBuf.writeInt(tile.getRecipeTime());
    }

    @Override
    public void toJson(@Nonnull JsonObject json) {
        super.toJson(json);
        json.addProperty("x", getX());
        json.addProperty("y", getY());
    }

    @Nonnull
    public static String formatTime(long timeSeconds) {
        return LocalTime.ofSecondOfDay(timeSeconds).format(TIME_FORMAT);
    }
}

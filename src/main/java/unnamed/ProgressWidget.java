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
    public void draw(@Nonnull WidgetContext<MachineTile> context, int mouseX, int mouseY) {
        MachineTile tile = context.getProvider().getTile();

        int percent = 0;
        if (tile.getMaxEnergy() > 0) {
            percent = tile.getEnergy() * 100 / tile.getMaxEnergy();
        }
        GuiDraw.drawStringC(String.format("%d%%", percent), getX(), getY(), 0, false);

        // Show a tooltip while the mouse hovers over the percentage text
        Point mousePos = GuiDraw.getMousePosition();
        if (mousePos.x >= context.getX() + getX() - 5 && mousePos.x < context.getX() + getX() + 5 &&
            mousePos.y >= context.getY() + getY() && mousePos.y < context.getY() + getY() + 9) {
            GuiDraw.drawMultilineTip(getX() + 10, getY(), Arrays.asList(
                I18n.func_135052_a("widget.progress.progress", percent),
                formatTime((tile.getMaxEnergy() - tile.getEnergy()) / 20L)
            ));
        }
    }

    @Override
    public void readFromBuf(@Nonnull MachineTile tile, @Nonnull ByteBuf byteBuf) {
        tile.setEnergy(byteBuf.readInt());
        tile.setMaxEnergy(byteBuf.readInt());
    }

    @Override
    public void writeToBuf(@Nonnull MachineTile tile, @Nonnull ByteBuf byteBuf) {
        byteBuf.writeInt(tile.getEnergy());
        byteBuf.writeInt(tile.getMaxEnergy());
    }

    @Override
    public void writeToJson(@Nonnull JsonObject json) {
        super.writeToJson(json);
        json.addProperty("x", getX());
        json.addProperty("y", getY());
    }

    @Nonnull
    public static String formatTime(long timeSeconds) {
        return LocalTime.ofSecondOfDay(timeSeconds).format(TIME_FORMAT);
    }
}

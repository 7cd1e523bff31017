/*
 * A widget that draws and syncs a machine's fluid tanks. The background pass draws each input and
 * output tank's frame, fluid fill and scale overlay at positions taken from the machine
 * definition. The foreground pass shows an amount tooltip for any tank under the mouse. Both
 * passes do nothing when the definition has no fluids. writeNetwork and readNetwork walk input
 * tanks and then output tanks in the same order, writing each tank as a presence flag followed by
 * an NBT tag, so both sides must hold matching tank lists. The static helpers need no instance and
 * get texture binding as a consumer.
 */
package unnamed;

import codechicken.lib.gui.GuiDraw;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

public class FluidRecipeHandler extends Widget
{
    public static final ResourceLocation FLUID_TANK_TEXTURE = new ResourceLocation(ModConstants.MOD_ID, "textures/gui/fluid_tank.png");
    public static final ResourceLocation MEASUREMENT_SCALE_TEXTURE = new ResourceLocation(ModConstants.MOD_ID, "textures/gui/measurement_scale.png");
    /**
     * This is the hover box size. Because isMouseOver includes both edges, 19 by 54 covers the
     * same 20 by 55 pixels that drawTank draws.
     */
    public static final int TANK_WIDTH = 19;
    public static final int TANK_HEIGHT = 54;

    public FluidRecipeHandler()
    {
        super("fluids");
    }

    @Override
    public void drawForeground(@Nonnull AbstractMachineGui<MachineTileEntity> gui, int mouseX, int mouseY)
    {
        super.drawForeground(gui, mouseX, mouseY);
        MachineTileEntity tile = gui.getContainer().getInventory();
        MachineRecipeData definition = tile.getMachineType();
        if (definition.hasFluids())
        {
            // Tooltips are drawn over the foreground, so they appear above the tanks drawn in the
            // background pass.
            drawFluidTooltips(definition.getFluidInputTanks(), tile.getInputFluidHandler(), gui.getGuiLeft(), gui.getGuiTop(), mouseX, mouseY);
            drawFluidTooltips(definition.getFluidOutputTanks(), tile.getOutputFluidHandler(), gui.getGuiLeft(), gui.getGuiTop(), mouseX, mouseY);
        }
    }

    @Override
    public void drawBackground(@Nonnull AbstractMachineGui<MachineTileEntity> gui, int mouseX, int mouseY)
    {
        super.drawBackground(gui, mouseX, mouseY);
        MachineTileEntity tile = gui.getContainer().getInventory();
        MachineRecipeData definition = tile.getMachineType();
        if (definition.hasFluids())
        {
            // Texture binding is wrapped in a consumer so the static drawing helpers never need a
            // screen reference.
            Consumer<ResourceLocation> consumer = location -> gui.field_146297_k.field_71446_o.func_110577_a(location);
            drawFluidTanks(definition.getFluidInputTanks(), tile.getInputFluidHandler(), gui.getGuiLeft(), gui.getGuiTop(), gui.getZLevel(), consumer);
            drawFluidTanks(definition.getFluidOutputTanks(), tile.getOutputFluidHandler(), gui.getGuiLeft(), gui.getGuiTop(), gui.getZLevel(), consumer);
        }
    }

    @Override
    public void readNetwork(@Nonnull MachineTileEntity tile, @Nonnull ByteBuf buf)
    {
        super.readNetwork(tile, buf);
        // The order must match writeNetwork exactly, because tanks carry no identifiers in the
        // buffer.
        for (FluidTankBase tank : tile.getInputFluidHandler().getParts())
        {
            readTank(tank, buf);
        }
        for (FluidTankBase tank : tile.getOutputFluidHandler().getParts())
        {
            readTank(tank, buf);
        }
    }

    @Override
    public void writeNetwork(@Nonnull MachineTileEntity tile, @Nonnull ByteBuf buf)
    {
        super.writeNetwork(tile, buf);
        for (FluidTankBase tank : tile.getInputFluidHandler().getParts())
        {
            writeTank(tank, buf);
        }
        for (FluidTankBase tank : tile.getOutputFluidHandler().getParts())
        {
            writeTank(tank, buf);
        }
    }

    public void readTank(@Nonnull FluidTankBase tank, @Nonnull ByteBuf buf)
    {
        boolean present = buf.readBoolean();
        FluidStack stack = null;
        if (present)
        {
            stack = FluidStack.loadFluidStackFromNBT(ByteBufUtils.readTag(buf));
        }
        // A false flag sets the tank to null, so a tank emptied on the sending side is also
        // emptied here.
        tank.setFluid(stack);
    }

    public void writeTank(@Nonnull FluidTankBase tank, @Nonnull ByteBuf buf)
    {
        FluidStack fluid = tank.getFluid();
        // A stack whose fluid is null is sent as absent, so it arrives as an empty tank.
        boolean present = fluid != null && fluid.getFluid() != null;
        buf.writeBoolean(present);
        if (present)
        {
            ByteBufUtils.writeTag(buf, fluid.writeToNBT(new NBTTagCompound()));
        }
    }

    public static boolean isMouseOver(int x, int y, int mouseX, int mouseY)
    {
        return isMouseOver(x, y, mouseX, mouseY, TANK_WIDTH, TANK_HEIGHT);
    }

    public static boolean isMouseOver(int x, int y, int mouseX, int mouseY, int width, int height)
    {
        // Both edges are inclusive. With x 10 and width 19, mouseX values 10 through 29 match,
        // which is 20 pixels.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public static void drawFluidTooltip(int x, int y, int capacity, int mouseX, int mouseY, @Nullable FluidStack stack)
    {
        // The passed origin is subtracted from the mouse position and the tip is lifted 12 pixels.
        // drawFluidTooltips passes the screen's left and top as that origin, not the tank's
        // position.
        GuiDraw.drawMultilineTip(mouseX - x, mouseY - y - 12, getFluidTooltip(stack, capacity));
    }

    @Nonnull
    public static List<String> getFluidTooltip(@Nullable FluidStack stack, int capacity)
    {
        // A stack of 500 with capacity 1000 gives "<name>: 500/1000 mB". A null stack drops the
        // name and gives "0/1000 mB".
        return Collections.singletonList(String.format("%s%d/%d mB", stack != null ? stack.getLocalizedName() + ": " : "", stack != null ? stack.amount : 0, capacity));
    }

    private void drawFluidTooltips(@Nonnull List<FluidTankSpec> slots, @Nonnull AbstractMachineFluidHandler tanks, int guiLeft, int guiTop, int mouseX, int mouseY)
    {
        // Spec i is paired with handler slot i, so the handler needs at least as many slots as the
        // definition lists.
        for (int i = 0; i < slots.size(); i++)
        {
            FluidTankSpec slot = slots.get(i);
            if (isMouseOver(guiLeft + slot.getX(), guiTop + slot.getY(), mouseX, mouseY, TANK_WIDTH, TANK_HEIGHT))
            {
                drawFluidTooltip(guiLeft, guiTop, slot.getCapacity(), mouseX, mouseY, tanks.getSlot(i));
            }
        }
    }

    public static void drawFluidTanks(@Nonnull List<FluidTankSpec> slots, @Nonnull AbstractMachineFluidHandler tanks, int guiLeft, int guiTop, float zLevel, @Nonnull Consumer<ResourceLocation> consumer)
    {
        for (int i = 0; i < slots.size(); i++)
        {
            FluidTankSpec slot = slots.get(i);
            drawTank(guiLeft + slot.getX(), guiTop + slot.getY(), slot.getCapacity(), zLevel, tanks.getSlot(i), slot.getTankTexture(), slot.getScaleTexture(), consumer);
        }
    }

    public static void drawTank(int x, int y, int capacity, float zLevel, @Nullable FluidStack stack, @Nullable ResourceLocation tankTexture, @Nullable ResourceLocation scaleTexture, @Nonnull Consumer<ResourceLocation> consumer)
    {
        if (tankTexture != null)
        {
            consumer.accept(tankTexture);
        }
        else
        {
            consumer.accept(FLUID_TANK_TEXTURE);
        }
        // The frame is drawn as the whole 20 by 55 texture at 1:1 scale.
        Gui.func_146110_a(x, y, 0, 0, 20, 55, 20, 55);
        // The fluid goes between the frame and the scale, so the scale marks sit on top of the
        // fluid.
        drawFluid(x, y, capacity, zLevel, stack, consumer);
        if (scaleTexture != null)
        {
            consumer.accept(scaleTexture);
        }
        else
        {
            consumer.accept(MEASUREMENT_SCALE_TEXTURE);
        }
        // The scale is inset 4 pixels and is 12 by 47 pixels, the same area the fluid fills.
        Gui.func_146110_a(x + 4, y + 4, 0, 0, 12, 47, 12, 47);
    }

    public static void drawFluid(int x, int y, int capacity, float zLevel, @Nullable FluidStack stack, @Nonnull Consumer<ResourceLocation> consumer)
    {
        if (stack != null)
        {
            consumer.accept(TextureMap.field_110575_b);
            // This is the fill height out of the 47-pixel inner height. For example, 500 of 1000
            // gives 500*47/1000 = 23, since integer division drops the .5.
            int fillHeight = getFillHeight(stack.amount, capacity, 47);
            // The fill is anchored at y+51, the bottom of the 4-pixel inset plus 47. A fill of 23
            // therefore spans y+28 to y+51 and rises upward as the amount grows.
            drawTiledIcon(stack.getFluid().getIcon(), x + 4, y - fillHeight + 51, 12, fillHeight, zLevel);
        }
    }

    public static int getFillHeight(int amount, int capacity, int height)
    {
        // An amount of zero or less returns 0 before dividing. A positive amount with capacity 0
        // throws ArithmeticException. An amount above capacity gives more than the full height.
        return amount <= 0 ? 0 : amount * height / capacity;
    }

    // Tiles the icon in 16x16 steps, cutting the last row and column to fit the area
    public static void drawTiledIcon(IIcon icon, double x, double y, double width, double height, double zLevel)
    {
        // This is the UV span per pixel of the icon, treating the icon as 16 pixels across, so a
        // cut tile maps to a matching part of the texture.
        double uStep = ((double) icon.func_94212_f() - icon.func_94209_e()) / 16.0;
        double vStep = ((double) icon.func_94210_h() - icon.func_94206_g()) / 16.0;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        for (double rowY = y; rowY < y + height; rowY += 16.0)
        {
            // Only the last row is cut. For a height of 23, the rows are 16 and then 7 pixels
            // tall.
            double rowHeight = Math.min(16.0, height + y - rowY);
            double rowBottom = rowY + rowHeight;
            // A cut row samples only the top rowHeight pixels of the icon, so the texture is
            // cropped instead of squashed.
            double rowVMax = icon.func_94206_g() + (vStep * rowHeight);
            for (double colX = x; colX < x + width; colX += 16.0)
            {
                double colWidth = Math.min(16.0, width + x - colX);
                double colRight = colX + colWidth;
                double colUMax = icon.func_94209_e() + (uStep * colWidth);
                // Vertices go bottom-left, bottom-right, top-right, top-left, one quad per tile.
                tessellator.func_78374_a(colX, rowBottom, zLevel, icon.func_94209_e(), rowVMax);
                tessellator.func_78374_a(colRight, rowBottom, zLevel, colUMax, rowVMax);
                tessellator.func_78374_a(colRight, rowY, zLevel, colUMax, icon.func_94206_g());
                tessellator.func_78374_a(colX, rowY, zLevel, icon.func_94209_e(), icon.func_94206_g());
            }
        }
        tessellator.func_78381_a();
    }
}

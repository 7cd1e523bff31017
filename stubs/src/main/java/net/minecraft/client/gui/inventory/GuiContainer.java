// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiContainer (stubs/, never packaged into the mod).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * A screen showing a container. initGui centres it and makes the container Minecraft.thePlayer's openContainer;
 * drawScreen draws the background layer, the slots' stacks (recorded), then the foreground layer.
 */
public abstract class GuiContainer extends GuiScreen {

    /** xSize / ySize */
    protected int field_146999_f = 176, field_147000_g = 166;
    /** inventorySlots */
    public Container field_147002_h;
    /** guiLeft / guiTop (public, as NEI's access transformer makes them) */
    public int field_147003_i, field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** initGui: centres the GUI and makes its container the client player's open container */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (this.field_146297_k != null && this.field_146297_k.field_71439_g != null) {
            this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        }
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        for (Slot slot : this.field_147002_h.field_75151_b) {
            if (slot.func_75216_d()) {
                recordDraw(String.format("slot %d %d %d %s", slot.field_75222_d, this.field_147003_i + slot.field_75223_e,
                        this.field_147009_r + slot.field_75221_f, slot.func_75211_c()));
            }
        }
        this.func_146979_b(mouseX, mouseY);
    }

    /** drawGuiContainerForegroundLayer(mouseX, mouseY) */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY) */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** getSlotAtPosition(x, y): the slot under the screen position, or null */
    public Slot func_146975_c(int x, int y) {
        for (Slot slot : this.field_147002_h.field_75151_b) {
            int sx = this.field_147003_i + slot.field_75223_e;
            int sy = this.field_147009_r + slot.field_75221_f;
            if (x >= sx - 1 && x < sx + 17 && y >= sy - 1 && y < sy + 17) return slot;
        }
        return null;
    }
}

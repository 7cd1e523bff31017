/*
 * Draws a machine's screen from the definition of the tile its container holds: the background
 * texture named after the machine, then, for machines with fluids, the shared sync handler's
 * tanks, then every widget of the definition. The background pass and the foreground pass visit
 * tanks and widgets in the same order.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import net.minecraft.util.ResourceLocation;

/**
 * The screen of a machine: its background, the fluid tanks of a fluid machine and the widgets of its definition.
 */
@SideOnly(Side.CLIENT)
public class MachineGui extends AbstractMachineGui<MachineTileEntity> {

    public MachineGui(@Nonnull TileInventoryContainer<MachineTileEntity> container) {
        super(container);
        // The background below is drawn with this height of 184.
        this.field_147000_g = 184;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        MachineRecipeData definition = container.getInventory().getMachineType();
        // The texture path comes from the machine name, so a machine named "example" uses
        // textures/gui/container/example.png under the mod id.
        field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(ModConstants.MOD_ID, String.format("textures/gui/container/%s.png", definition.getMachineName())));
        func_73729_b(getGuiLeft(), getGuiTop(), 0, 0, field_146999_f, field_147000_g);
        // Tanks are drawn before widgets, so the widgets are drawn over them.
        if (definition.hasFluids()) {
            MachineContainer.SYNC_HANDLER.drawBackground(this, mouseX, mouseY);
        }
        for (Widget widget : definition.getWidgets()) {
            widget.drawBackground(this, mouseX, mouseY);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        MachineRecipeData definition = container.getInventory().getMachineType();
        if (definition.hasFluids()) {
            MachineContainer.SYNC_HANDLER.drawForeground(this, mouseX, mouseY);
        }
        for (Widget widget : definition.getWidgets()) {
            widget.drawForeground(this, mouseX, mouseY);
        }
    }
}

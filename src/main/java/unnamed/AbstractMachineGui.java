/*
 * Client-side base screen for machine containers whose inventory is a tile entity that is also an
 * inventory. It keeps the container it was built with and exposes the screen's protected left, top
 * and depth fields through public getters, so widget classes can place their drawing.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

/**
 * Lombok adds getContainer(), through which widgets reach the machine tile.
 */
@Getter
@SideOnly(Side.CLIENT)
public abstract class AbstractMachineGui<T extends TileEntity & IInventory> extends GuiContainer
{
    protected final TileInventoryContainer<T> container;

    public AbstractMachineGui(TileInventoryContainer<T> container)
    {
        super(container);
        this.container = container;
    }

    public int getGuiLeft()
    {
        return this.field_147003_i;
    }

    public int getGuiTop()
    {
        return this.field_147009_r;
    }

    public float getZLevel()
    {
        return this.field_73735_i;
    }
}

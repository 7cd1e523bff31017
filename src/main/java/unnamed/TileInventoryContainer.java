/*
 * Container wrapping a tile entity that is also an inventory, answering getMachineSlotCount and
 * func_75145_c by delegating to that inventory's own methods.
 */
package unnamed;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

public class TileInventoryContainer<T extends TileEntity & IInventory> extends ExtraMachineContainer {

    /**
     * Fixed for the container's lifetime; subclasses and callers reach the tile through it.
     */
    @Getter protected final T inventory;

    public TileInventoryContainer(@Nonnull T inventory) {
        this.inventory = inventory;
    }

    @Override
    public int getMachineSlotCount() {
        return inventory.func_70302_i_();
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return inventory.func_70300_a(player);
    }
}

/*
 * An inventory that builds its own GUI: a client-side screen and a server-side container, either
 * of which may be null. The two inherited inventory methods func_70295_k_ and func_70305_f get
 * empty defaults.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

@SuppressWarnings("unused")
public interface GuiProvidingInventory extends IInventory {
    @Nullable
    @SideOnly(Side.CLIENT)
    GuiScreen createClientGui(@Nonnull EntityPlayer entityPlayer);

    @Nullable
    TileInventoryContainer<?> createServerContainer(@Nonnull EntityPlayer entityPlayer);

    default void func_70295_k_() {
    }

    default void func_70305_f() {
    }
}

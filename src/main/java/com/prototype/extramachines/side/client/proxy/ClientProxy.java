/*
 * Client-side proxy. During pre-init it registers the machine block renderer, stores the
 * renderer's id in the inherited renderId field and adds a client-only command that exports
 * recipes. It builds client GUIs only for tile entities that provide them.
 */
package com.prototype.extramachines.side.client.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;

import unnamed.AbstractGuiMod;
import unnamed.GuiProvidingInventory;
import unnamed.MachineRenderer;
import unnamed.RecipeExporter;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends AbstractGuiMod {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        MachineRenderer machineRenderer = new MachineRenderer();
        RenderingRegistry.registerBlockHandler(machineRenderer);
        // The id must be read from the renderer after registration so the stored value matches the
        // registered handler.
        renderId = machineRenderer.getRenderId();
        // The command is named extramachines_export and calls the recipe exporter. Its permission
        // check returns true, so any sender may run it.
        ClientCommandHandler.instance.func_71560_a(new CommandBase() {
            @Override
            public String func_71517_b() {
                return "extramachines_export";
            }

            @Override
            public String func_71518_a(ICommandSender sender) {
                return "/extramachines_export";
            }

            @Override
            public void func_71515_b(ICommandSender sender, String[] args) {
                RecipeExporter.exportRecipes();
            }

            @Override
            public boolean func_71519_b(ICommandSender sender) {
                return true;
            }
        });
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_147438_o(x, y, z);
        // The GUI id is ignored. Null is returned when there is no tile, when the tile does not
        // provide a GUI, or when the tile has been invalidated.
        if (te instanceof GuiProvidingInventory && !te.func_145837_r()) {
            return ((GuiProvidingInventory) te).createClientGui(player);
        }
        return null;
    }
}

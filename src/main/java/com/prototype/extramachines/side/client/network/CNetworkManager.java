/*
 * Receives a machine sync message and, on the client thread, reads its buffer into the tile behind
 * the player's open machine container. Fluid sync data is read first when the machine type has
 * fluids, then each widget in the order the machine lists them. The buffer is read sequentially,
 * so this order must match the writing side. Errors are logged rather than rethrown, and no reply
 * is sent.
 */
package com.prototype.extramachines.side.client.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.inventory.Container;

import unnamed.AbstractNetworkHandler;
import unnamed.ExtraMachines;
import unnamed.MachineRecipeData;
import unnamed.MachineTileEntity;
import unnamed.ByteBufMessage;
import unnamed.MachineContainer;
import unnamed.Widget;

/**
 * A handler for network synchronization events.
 *
 *<p>
 *     Applies received widget sync data to the player's open container on the client thread.
 *</p>
 *
 * @see AbstractNetworkHandler
 */
@SideOnly(Side.CLIENT)
public final class CNetworkManager extends AbstractNetworkHandler {

    @Override
    public IMessage onMessage(ByteBufMessage message, MessageContext ctx) {
        ByteBuf buf = message.getBuf();
        // The work is queued to run on the client thread, so the buffer is released only by the
        // finally block inside the task, after reading or on failure.
        Minecraft.func_71410_x().func_152344_a(() -> {
            try {
                EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
                Container container = player.field_71070_bA;
                // The data is discarded if the open container is not a machine container or
                // reports that the player can no longer use it.
                if (container instanceof MachineContainer && container.func_75145_c(player)) {
                    MachineTileEntity tile = ((MachineContainer) container).getInventory();
                    MachineRecipeData machine = tile.getMachineType();
                    if (machine.hasFluids()) {
                        MachineContainer.SYNC_HANDLER.readNetwork(tile, buf);
                    }
                    for (Widget widget : machine.getWidgets()) {
                        widget.readNetwork(tile, buf);
                    }
                }
            } catch (Exception e) {
                ExtraMachines.getLogger().error("Exception when sync widgets", e);
            } finally {
                buf.release();
            }
        });
        return null;
    }
}

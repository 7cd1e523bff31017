package com.prototype.extramachines.side.client.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.inventory.Container;

import unnamed.AbstractSyncHandler;
import unnamed.ModLogger;
import unnamed.SyncData;
import unnamed.SyncManager;
import unnamed.SyncMessage;
import unnamed.SyncableContainer;
import unnamed.WidgetSync;

/**
 * A handler for network synchronization events.
 *
 *<p>
 *     Applies received widget sync data to the player's open container on the client thread.
 *</p>
 *
 * @see AbstractSyncHandler
 */
@SideOnly(Side.CLIENT)
public final class CNetworkManager extends AbstractSyncHandler {

    @Override
    public IMessage handleMessage(SyncMessage message, MessageContext ctx) {
        ByteBuf buf = message.getBuffer();
        Minecraft.func_71410_x().func_152344_a(() -> {
            try {
                EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
                Container container = player.field_71070_bA;
                if (container instanceof SyncableContainer && container.func_75145_c(player)) {
                    SyncManager syncManager = ((SyncableContainer) container).getSyncManager();
                    SyncData syncData = syncManager.getSyncData();
                    if (syncData.hasGlobalSync()) {
                        SyncableContainer.globalSync.readGlobal(syncManager, buf);
                    }
                    for (WidgetSync widgetSync : syncData.getWidgetSyncs()) {
                        widgetSync.readSync(syncManager, buf);
                    }
                }
            } catch (Exception e) {
                ModLogger.getLogger().error("Exception when sync widgets", e);
            } finally {
                buf.release();
            }
        });
        return null;
    }
}

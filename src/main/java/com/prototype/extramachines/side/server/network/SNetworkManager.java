/*
 * Network handler that adds nothing to AbstractNetworkHandler; @SideOnly(Side.SERVER) keeps it to
 * the server side.
 */
package com.prototype.extramachines.side.server.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.AbstractNetworkHandler;

@SideOnly(Side.SERVER)
public final class SNetworkManager extends AbstractNetworkHandler {
}

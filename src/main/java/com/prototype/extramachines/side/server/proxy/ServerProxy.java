/*
 * Server-side proxy that inherits all of AbstractGuiMod unchanged, marked for the server side
 * only.
 */
package com.prototype.extramachines.side.server.proxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.AbstractGuiMod;

@SideOnly(Side.SERVER)
public final class ServerProxy extends AbstractGuiMod {
}

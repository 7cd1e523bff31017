/*
 * Registers one shared machine recipe handler with NEI for both recipe and usage lookups, and
 * attaches an NEI overlay to the machine GUI. The reported name and version come from the mod
 * constants.
 */
package com.prototype.extramachines.common.integration.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import unnamed.MachineGui;
import unnamed.ModConstants;

public class NEIExtraMachinesConfig implements IConfigureNEI {
    @Override
    public void loadConfig() {
        MachineRecipeHandler handler = new MachineRecipeHandler();
        API.registerRecipeHandler(handler);
        API.registerUsageHandler(handler);
        // The overlay is registered under the mod id, with 5 and 11 passed as the x and y offsets.
        API.registerGuiOverlay(MachineGui.class, ModConstants.MOD_ID, 5, 11);
    }

    @Override
    public String getName() {
        return ModConstants.MOD_NAME;
    }

    @Override
    public String getVersion() {
        return ModConstants.VERSION;
    }
}

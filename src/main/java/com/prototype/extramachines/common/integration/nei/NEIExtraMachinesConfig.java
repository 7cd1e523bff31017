package com.prototype.extramachines.common.integration.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import unnamed.MachineGui;

public class NEIExtraMachinesConfig implements IConfigureNEI {
    @Override
    public void loadConfig() {
        MachineRecipeHandler handler = new MachineRecipeHandler();
        API.registerRecipeHandler(handler);
        API.registerUsageHandler(handler);
        API.registerGuiOverlay(MachineGui.class, "extramachines", 5, 11);
    }

    @Override
    public String getName() {
        return "Extra Machines";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}

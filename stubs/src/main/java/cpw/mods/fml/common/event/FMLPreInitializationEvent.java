// Stand-in for FML 1.7.10's cpw.mods.fml.common.event.FMLPreInitializationEvent (stubs/, never packaged into the mod).
package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.discovery.ASMDataTable;

/** The first lifecycle event: the config directory, the scanned annotations and the mod's logger. */
public class FMLPreInitializationEvent {

    private final File configDirectory;
    private final ASMDataTable asmData;
    private final Logger modLog;

    public FMLPreInitializationEvent(File configDirectory, ASMDataTable asmData, Logger modLog) {
        this.configDirectory = configDirectory;
        this.asmData = asmData;
        this.modLog = modLog;
    }

    public File getModConfigurationDirectory() {
        return this.configDirectory;
    }

    public ASMDataTable getAsmData() {
        return this.asmData;
    }

    public Logger getModLog() {
        return this.modLog;
    }
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.event.FMLFingerprintViolationEvent (stubs/, never packaged into the mod).
package cpw.mods.fml.common.event;

import java.io.File;

/** Fired when the mod's jar is not signed with the expected certificate. */
public class FMLFingerprintViolationEvent {

    /** the jar (or directory) that failed */
    public File source;
}

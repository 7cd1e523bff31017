// Stand-in for FML 1.7.10's cpw.mods.fml.common.event.FMLFingerprintViolationEvent (stubs/, never packaged into the mod).
package cpw.mods.fml.common.event;

import java.io.File;
import java.util.Collections;
import java.util.Set;

/** Fired when the mod's jar is not signed with the expected certificate. */
public class FMLFingerprintViolationEvent {

    public final boolean isDirectory;
    public final Set<String> fingerprints;
    /** the jar (or directory) that failed */
    public final File source;
    public final String expectedFingerprint;

    public FMLFingerprintViolationEvent(boolean isDirectory, File source, Set<String> fingerprints, String expectedFingerprint) {
        this.isDirectory = isDirectory;
        this.source = source;
        this.fingerprints = Collections.unmodifiableSet(fingerprints);
        this.expectedFingerprint = expectedFingerprint;
    }
}

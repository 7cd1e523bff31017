// Stand-in for FML 1.7.10's cpw.mods.fml.common.Optional (stubs/, never packaged into the mod).
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks interfaces and methods that FML strips when the named mod is absent. Here they are only
 * markers: nothing is stripped, so the named APIs' stand-ins must be on the classpath.
 */
public final class Optional {

    /** An interface the class implements only when the mod is loaded. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Interface {
        String iface();

        String modid();
    }

    /** A method that exists only when the mod is loaded. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Method {
        String modid();
    }
}

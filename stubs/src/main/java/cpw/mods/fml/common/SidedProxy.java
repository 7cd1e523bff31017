// Stand-in for FML 1.7.10's cpw.mods.fml.common.SidedProxy (stubs/, never packaged into the mod).
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A static field that receives a new instance of the class named for the running side (Loader.loadMod fills it). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    String clientSide() default "";

    String serverSide() default "";
}

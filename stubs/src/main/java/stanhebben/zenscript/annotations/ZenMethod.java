// Stand-in for ZenScript's stanhebben.zenscript.annotations.ZenMethod (stubs/, never packaged into the mod).
package stanhebben.zenscript.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method as callable from scripts; the value is the script-side name (empty: the Java name). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ZenMethod {
    String value() default "";
}

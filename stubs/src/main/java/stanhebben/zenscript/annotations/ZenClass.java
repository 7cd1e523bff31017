// Stand-in for ZenScript's stanhebben.zenscript.annotations.ZenClass (stubs/, never packaged into the mod).
package stanhebben.zenscript.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class as visible to scripts under the given name, e.g. {@code "extramachines.RecipeBuilder"}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ZenClass {
    String value();
}

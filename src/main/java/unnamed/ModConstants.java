/*
 * Identity strings for the mod annotation, plus a prefix for keys.
 */
package unnamed;

public final class ModConstants {

    public static final String MOD_ID = "extramachines";
    public static final String MOD_NAME = "Extra Machines";
    public static final String VERSION = "1.0.0";
    /**
     * MineTweaker3 is a hard requirement; IC2 and Botania only set load order when present.
     */
    public static final String DEPENDENCIES = "required-after:MineTweaker3;after:IC2;after:Botania;";

    public static final String PREFIX = MOD_ID + ".";
}

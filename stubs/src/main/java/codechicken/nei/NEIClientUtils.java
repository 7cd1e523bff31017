// Stand-in for NEI's codechicken.nei.NEIClientUtils (stubs/, never packaged into the mod).
package codechicken.nei;

import net.minecraft.client.Minecraft;

public final class NEIClientUtils {
    /** The game client. */
    public static Minecraft mc() {
        return Minecraft.func_71410_x();
    }
}

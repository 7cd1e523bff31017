// Stand-in for NEI's codechicken.nei.NEIClientConfig (stubs/, never packaged into the mod).
package codechicken.nei;

import java.util.HashMap;
import java.util.Map;

/** NEI's client settings; here only the key bindings (LWJGL key codes). */
public final class NEIClientConfig {
    private static final Map<String, Integer> KEYS = new HashMap<>();

    static {
        KEYS.put("gui.recipe", 19); // R
        KEYS.put("gui.usage", 22); // U
    }

    /** The key code bound to the action, e.g. "gui.recipe"; 0 (no key) if none. */
    public static int getKeyBinding(String name) {
        Integer key = KEYS.get(name);
        return key != null ? key : 0;
    }
}

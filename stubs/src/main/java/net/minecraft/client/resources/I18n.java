// Stand-in for Minecraft 1.7.10's net.minecraft.client.resources.I18n (stubs/, never packaged into the mod).
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Translations from a lang table the host loads (lines "key=value", "#" comments). An unknown key
 * translates to itself; the translation is then formatted with the arguments.
 */
public class I18n {

    private static final Map<String, String> TABLE = new LinkedHashMap<>();

    static {
        // the names of the vanilla things the stand-ins define
        TABLE.put("tile.water.name", "Water");
        TABLE.put("tile.lava.name", "Lava");
        TABLE.put("tile.fire.name", "Fire");
        TABLE.put("fluid.tile.water", "Water");
        TABLE.put("fluid.tile.lava", "Lava");
        TABLE.put("item.bucketWater.name", "Water Bucket");
        TABLE.put("item.bucketLava.name", "Lava Bucket");
    }

    /** format(key, args) */
    public static String func_135052_a(String key, Object... args) {
        String pattern = TABLE.containsKey(key) ? TABLE.get(key) : key;
        if (args == null || args.length == 0) return pattern;
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    /** Host helper: loads assets/&lt;domain&gt;/lang/en_US.lang from the classpath; false when there is none. */
    public static boolean loadLanguage(String domain) {
        String path = "assets/" + domain + "/lang/en_US.lang";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = I18n.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return false;
            loadLanguage(in);
            return true;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** Host helper: adds the "key=value" lines of a lang file to the table. */
    public static void loadLanguage(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.charAt(0) == '#') continue;
            int eq = line.indexOf('=');
            if (eq > 0) TABLE.put(line.substring(0, eq), line.substring(eq + 1));
        }
    }
}

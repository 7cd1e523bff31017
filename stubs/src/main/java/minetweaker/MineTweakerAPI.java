// Stand-in for MineTweaker 3's minetweaker.MineTweakerAPI (stubs/, never packaged into the mod).
package minetweaker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stanhebben.zenscript.annotations.ZenClass;

/**
 * The script API a mod talks to: class registration and the script log. Everything given is kept for the host to
 * read ({@link #getClassRegistries()}, {@link #getRegisteredClasses()}, {@link #getErrors()} ...).
 */
public final class MineTweakerAPI {
    private static final Map<String, String> CLASS_REGISTRIES = new LinkedHashMap<>();
    private static final List<Class<?>> CLASSES = new ArrayList<>();
    private static final List<String> ERRORS = new ArrayList<>();

    /** Registers each class the named registry's {@code static getClasses(List<Class<?>>)} lists; failures are logged. */
    public static void registerClassRegistry(String className, String description) {
        CLASS_REGISTRIES.put(className, description);
        try {
            Class<?> registry = Class.forName(className);
            Method getClasses = registry.getMethod("getClasses", List.class);
            List<Class<?>> classes = new ArrayList<>();
            getClasses.invoke(null, classes);
            for (Class<?> cls : classes) {
                registerClass(cls);
            }
        } catch (Exception | LinkageError e) {
            logError("Could not load class registry " + className + " (" + description + ")", e);
        }
    }

    /** Makes a class available to scripts; it must carry {@link ZenClass}. */
    public static void registerClass(Class<?> cls) {
        if (cls.getAnnotation(ZenClass.class) == null) {
            logError("Class " + cls.getName() + " has no @ZenClass annotation");
            return;
        }
        if (!CLASSES.contains(cls)) {
            CLASSES.add(cls);
        }
    }

    public static void logError(String message) {
        ERRORS.add(message);
    }

    public static void logError(String message, Throwable exception) {
        logError(message + ": " + exception);
    }

    /** Host side: class registry name → description, in registration order. */
    public static Map<String, String> getClassRegistries() {
        return Collections.unmodifiableMap(CLASS_REGISTRIES);
    }

    /** Host side: the classes made available to scripts. */
    public static List<Class<?>> getRegisteredClasses() {
        return Collections.unmodifiableList(CLASSES);
    }

    /** Host side: the error lines, oldest first. */
    public static List<String> getErrors() {
        return Collections.unmodifiableList(ERRORS);
    }

    /** Host side: forgets the log (not the registrations), e.g. between script runs. */
    public static void clearLog() {
        ERRORS.clear();
    }
}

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
    private static final List<String> LOG = new ArrayList<>();
    private static final List<String> ERRORS = new ArrayList<>();
    private static final List<String> WARNINGS = new ArrayList<>();
    private static final List<String> INFOS = new ArrayList<>();
    private static final List<Throwable> EXCEPTIONS = new ArrayList<>();

    private MineTweakerAPI() {
    }

    /**
     * Registers a class registry by name: a class with {@code public static void getClasses(List<Class<?>>)}.
     * It is loaded and each class it lists is registered with {@link #registerClass(Class)}. A registry that cannot
     * be loaded or called is logged as an error.
     */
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
        LOG.add("ERROR: " + message);
    }

    public static void logError(String message, Throwable exception) {
        logError(message + ": " + exception);
        EXCEPTIONS.add(exception);
    }

    public static void logWarning(String message) {
        WARNINGS.add(message);
        LOG.add("WARNING: " + message);
    }

    public static void logInfo(String message) {
        INFOS.add(message);
        LOG.add("INFO: " + message);
    }

    /** Host side: class registry name → description, in registration order. */
    public static Map<String, String> getClassRegistries() {
        return Collections.unmodifiableMap(CLASS_REGISTRIES);
    }

    /** Host side: the classes made available to scripts. */
    public static List<Class<?>> getRegisteredClasses() {
        return Collections.unmodifiableList(CLASSES);
    }

    /** Host side: the script name of a registered class ({@link ZenClass#value()}), or null. */
    public static String getZenName(Class<?> cls) {
        ZenClass zenClass = cls.getAnnotation(ZenClass.class);
        return zenClass == null ? null : zenClass.value();
    }

    /** Host side: the error lines, oldest first. */
    public static List<String> getErrors() {
        return Collections.unmodifiableList(ERRORS);
    }

    public static List<String> getWarnings() {
        return Collections.unmodifiableList(WARNINGS);
    }

    public static List<String> getInfos() {
        return Collections.unmodifiableList(INFOS);
    }

    /** Host side: every line, prefixed "ERROR: ", "WARNING: " or "INFO: ". */
    public static List<String> getLog() {
        return Collections.unmodifiableList(LOG);
    }

    /** Host side: the exceptions passed to {@link #logError(String, Throwable)}. */
    public static List<Throwable> getExceptions() {
        return Collections.unmodifiableList(EXCEPTIONS);
    }

    /** Host side: forgets the log (not the registrations), e.g. between script runs. */
    public static void clearLog() {
        LOG.clear();
        ERRORS.clear();
        WARNINGS.clear();
        INFOS.clear();
        EXCEPTIONS.clear();
    }
}

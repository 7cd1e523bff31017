// Stand-in for FML 1.7.10's cpw.mods.fml.common.Loader (stubs/, never packaged into the mod).
package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import cpw.mods.fml.relauncher.Side;

/**
 * Which mods are loaded (a set the host fills), which mod is active (its id prefixes GameRegistry names),
 * and a small mod loader: loadMod builds a @Mod class, fills its @Mod.Instance and @SidedProxy fields, and
 * fireEvent hands lifecycle events to its @Mod.EventHandler methods.
 */
public class Loader {

    private static final Loader INSTANCE = new Loader();

    private final Set<String> loaded = new LinkedHashSet<>();
    private String activeModId = "minecraft";

    public static Loader instance() {
        return INSTANCE;
    }

    /** Whether a mod of that id is loaded. */
    public static boolean isModLoaded(String modid) {
        return INSTANCE.loaded.contains(modid);
    }

    /** Host helper: marks a mod id as loaded (e.g. "IC2", "MineTweaker3", "NotEnoughItems"). */
    public Loader setModLoaded(String modid) {
        this.loaded.add(modid);
        return this;
    }

    /** Host helper: marks a mod id as not loaded. */
    public Loader setModNotLoaded(String modid) {
        this.loaded.remove(modid);
        return this;
    }

    /** Host helper: the loaded mod ids. */
    public Set<String> getLoadedModIds() {
        return Collections.unmodifiableSet(this.loaded);
    }

    /** Host helper: the mod whose registrations are being made ("minecraft" until a mod is loaded). */
    public String getActiveModId() {
        return this.activeModId;
    }

    private Side side = Side.CLIENT;

    /** Host helper: the side the last loadMod loaded (a dedicated server has no client in this process). */
    public Side getSide() {
        return this.side;
    }

    /**
     * Host helper: builds the @Mod class with its no-argument constructor, marks its id loaded and active,
     * sets its @Mod.Instance fields (the value "" or its own id) to the instance and each @SidedProxy field
     * to a new instance of the class named for the side.
     */
    public <T> T loadMod(Class<T> modClass, Side side) {
        this.side = side;
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        try {
            T instance = modClass.getDeclaredConstructor().newInstance();
            this.setModLoaded(mod.modid());
            this.activeModId = mod.modid();
            for (Field field : modClass.getDeclaredFields()) {
                Mod.Instance inst = field.getAnnotation(Mod.Instance.class);
                // A value naming another mod is ignored here, where FML would inject that mod's
                // instance.
                if (inst != null && (inst.value().isEmpty() || inst.value().equals(mod.modid()))) {
                    set(field, instance, instance);
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                // Instance fields are filled as well, unlike FML, which refuses a non-static
                // @SidedProxy field.
                if (proxy != null) {
                    String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    Class<?> type = Class.forName(name, true, modClass.getClassLoader());
                    java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    set(field, instance, ctor.newInstance());
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load mod " + modClass.getName(), e);
        }
    }

    /**
     * Host helper: calls each @Mod.EventHandler method of the mod whose one parameter accepts the event;
     * the number of methods called.
     */
    public int fireEvent(Object mod, Object event) {
        int called = 0;
        String previous = this.activeModId;
        Mod annotation = mod.getClass().getAnnotation(Mod.class);
        if (annotation != null) this.activeModId = annotation.modid();
        try {
            for (Method method : mod.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(mod, event);
                    called++;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Mod event handler failed on " + event.getClass().getSimpleName(), e.getCause());
        } finally {
            this.activeModId = previous;
        }
        return called;
    }

    private static void set(Field field, Object instance, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(Modifier.isStatic(field.getModifiers()) ? null : instance, value);
    }
}

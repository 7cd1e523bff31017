/*
 * Keeps a two-way registry between string ids and NbtSerializable component classes, held in two
 * static maps that register fills and classFor and idFor read. The no-argument register adds the
 * two built-in components and can succeed only once, since a second call fails the duplicate
 * checks.
 */
package unnamed;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum ComponentTypes {
    INSTANCE;

    private static final Map<String, Class<? extends NbtSerializable>> idToClass = new HashMap<>();
    private static final Map<Class<? extends NbtSerializable>, String> classToId = new IdentityHashMap<>();

    public static void register() {
        register(ItemStackSerializer.class, "item_storage");
        register(FluidStorage.class, "fluid_storage");
    }

    public static void register(@Nonnull Class<? extends NbtSerializable> component, @Nonnull String id) {
        // Throws when the id or the class is already present, with classes compared by identity.
        if (idToClass.put(id, component) != null) {
            throw new IllegalArgumentException("Duplicate id: " + id);
        }
        if (classToId.put(component, id) != null) {
            throw new IllegalArgumentException("Duplicate component: " + component.getName());
        }
    }

    @Nullable
    public static Class<? extends NbtSerializable> classFor(@Nonnull String id) {
        return idToClass.get(id);
    }

    @Nullable
    public static String idFor(@Nonnull Class<? extends NbtSerializable> component) {
        return classToId.get(component);
    }
}

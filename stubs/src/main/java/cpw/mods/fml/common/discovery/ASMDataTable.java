// Stand-in for FML 1.7.10's cpw.mods.fml.common.discovery.ASMDataTable (stubs/, never packaged into the mod).
package cpw.mods.fml.common.discovery;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The annotations found on the mods' classes, by annotation class name. The host fills it by reading a class's
 * runtime annotations (addClassAnnotations).
 */
public class ASMDataTable {

    /** One annotation occurrence: on which class, with which values. */
    public static final class ASMData {
        private final String className;
        private final Map<String, Object> annotationInfo;

        public ASMData(String className, Map<String, Object> annotationInfo) {
            this.className = className;
            this.annotationInfo = Collections.unmodifiableMap(new LinkedHashMap<>(annotationInfo));
        }

        public String getClassName() {
            return this.className;
        }

        /** The annotation's values by element name. */
        public Map<String, Object> getAnnotationInfo() {
            return this.annotationInfo;
        }
    }

    private final Map<String, Set<ASMData>> byAnnotation = new LinkedHashMap<>();

    /** Every occurrence of the annotation (class name), in the order added. */
    public Set<ASMData> getAll(String annotationName) {
        Set<ASMData> all = this.byAnnotation.get(annotationName);
        return all == null ? Collections.<ASMData>emptySet() : Collections.unmodifiableSet(all);
    }

    /** Host helper: adds an entry for each runtime-visible annotation on the class itself, with its element values. */
    public void addClassAnnotations(Class<?> type) {
        for (Annotation annotation : type.getAnnotations()) {
            Map<String, Object> info = new LinkedHashMap<>();
            for (Method element : annotation.annotationType().getDeclaredMethods()) {
                try {
                    element.setAccessible(true);
                    info.put(element.getName(), element.invoke(annotation));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Cannot read " + element, e);
                }
            }
            this.byAnnotation.computeIfAbsent(annotation.annotationType().getName(), k -> new LinkedHashSet<>())
                    .add(new ASMData(type.getName(), info));
        }
    }
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.eventhandler.EventBus (stubs/, never packaged into the mod).
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Delivers posted events to the @SubscribeEvent methods of registered listeners whose parameter type
 * accepts the event, and keeps every posted event in a list the host can read (getPostedEvents).
 */
public class EventBus {

    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Event> posted = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                this.handlers.add(new Object[]{target, method});
            }
        }
    }

    public void unregister(Object target) {
        this.handlers.removeIf(h -> h[0] == target);
    }

    /** Delivers the event; true if it was canceled. */
    public boolean post(Event event) {
        this.posted.add(event);
        for (Object[] handler : new ArrayList<>(this.handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Event handler " + method + " failed", e.getCause());
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** Host helper: every event posted so far, in order. */
    public List<Event> getPostedEvents() {
        return Collections.unmodifiableList(this.posted);
    }

    /** Host helper: forgets the posted events. */
    public void clearPostedEvents() {
        this.posted.clear();
    }
}

// Stand-in for FML 1.7.10's cpw.mods.fml.common.eventhandler.EventBus (stubs/, never packaged into the mod).
package cpw.mods.fml.common.eventhandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps every posted event in a list the host can read (getPostedEvents); no listeners are registered here. */
public class EventBus {

    private final List<Event> posted = new ArrayList<>();

    /** Records the event; true if it was canceled (never, here). */
    public boolean post(Event event) {
        this.posted.add(event);
        return false;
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

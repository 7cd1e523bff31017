// Stand-in for FML 1.7.10's cpw.mods.fml.common.eventhandler.Event (stubs/, never packaged into the mod).
package cpw.mods.fml.common.eventhandler;

/** Something posted on an EventBus. */
public class Event {

    private boolean canceled;

    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!this.isCancelable()) throw new IllegalArgumentException("Attempted to cancel an uncancelable event");
        this.canceled = cancel;
    }
}

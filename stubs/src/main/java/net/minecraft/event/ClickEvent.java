// Stand-in for Minecraft 1.7.10's net.minecraft.event.ClickEvent (stubs/, never packaged into the mod).
package net.minecraft.event;

/** What clicking a chat component does: an action and its value (a URL, a file path, a command). */
public class ClickEvent {

    public enum Action {
        OPEN_FILE
    }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public String toString() {
        return "ClickEvent{action=" + this.action + ", value='" + this.value + "'}";
    }
}

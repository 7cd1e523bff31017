// Stand-in for IC2's ic2.core.Platform (stubs/, never packaged into the mod).
package ic2.core;

/** Which side the code runs on. The host sets it: true (the default) plays the server, false a client. */
public class Platform {
    private boolean simulating = true;

    /** True on the side that simulates the world (the server). */
    public boolean isSimulating() {
        return simulating;
    }

    /** Host side. */
    public void setSimulating(boolean simulating) {
        this.simulating = simulating;
    }
}

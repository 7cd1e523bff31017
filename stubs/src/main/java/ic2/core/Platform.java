// Stand-in for IC2's ic2.core.Platform (stubs/, never packaged into the mod).
package ic2.core;

/** Which side the code runs on; here always the side that simulates the world (the server). */
public class Platform {
    /** True on the side that simulates the world (the server). */
    public boolean isSimulating() {
        return true;
    }
}

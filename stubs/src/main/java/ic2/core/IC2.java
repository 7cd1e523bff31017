// Stand-in for IC2's ic2.core.IC2 mod class, only its static tick handler and platform (stubs/, never packaged into the mod).
package ic2.core;

public final class IC2 {
    public static final TickHandler tickHandler = new TickHandler();
    public static final Platform platform = new Platform();
}

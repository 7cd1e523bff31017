// Stand-in for FML 1.7.10's cpw.mods.fml.relauncher.Side (stubs/, never packaged into the mod).
package cpw.mods.fml.relauncher;

/** The client or the (dedicated or integrated) server. */
public enum Side {
    CLIENT, SERVER
}

// Stand-in for NEI's codechicken.nei.api.IConfigureNEI (stubs/, never packaged into the mod).
package codechicken.nei.api;

/** A mod's NEI set-up; NEI runs {@link #loadConfig()} once it starts. */
public interface IConfigureNEI {
    void loadConfig();

    String getName();

    String getVersion();
}

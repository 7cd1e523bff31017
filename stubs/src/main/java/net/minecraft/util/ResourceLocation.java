// Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation (stubs/, never packaged into the mod).
package net.minecraft.util;

/** A resource name: domain (mod id, "minecraft" by default) and path. Written "domain:path". */
public class ResourceLocation {

    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        if (path == null) throw new NullPointerException("path");
        this.domain = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
        this.path = path;
    }

    /** "domain:path", or a bare path in the "minecraft" domain. */
    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.contains(":") ? location.substring(location.indexOf(':') + 1) : location);
    }

    /** getResourcePath */
    public String func_110623_a() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.domain + ":" + this.path;
    }
}

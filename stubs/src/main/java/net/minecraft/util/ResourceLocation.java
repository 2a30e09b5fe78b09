// Stand-in for Minecraft 1.12.2's ResourceLocation: a domain and a path under assets/<domain>/.
package net.minecraft.util;

public class ResourceLocation {
    public final String domain;
    public final String path;

    public ResourceLocation(String domain, String path) {
        // Domain and path are not lowercased, unlike Minecraft.
        this.domain = domain;
        this.path = path;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}

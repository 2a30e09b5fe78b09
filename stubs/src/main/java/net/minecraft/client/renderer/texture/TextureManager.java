// Stand-in for Minecraft 1.12.2's TextureManager: binding looks the texture up on the classpath at
// assets/<domain>/<path> and prints, once per texture, whether it was found.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final Map<String, Boolean> found = new LinkedHashMap<>();

    public void func_110577_a(ResourceLocation location) {
        found.computeIfAbsent(location.toString(), name -> {
            boolean exists = TextureManager.class.getClassLoader().getResource("assets/" + location.domain + "/" + location.path) != null;
            System.out.println("Texture " + name + (exists ? " found" : " missing"));
            return exists;
        });
    }
}

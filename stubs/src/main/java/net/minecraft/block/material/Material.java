// Stand-in for Minecraft 1.12.2's Material: only the materials the stand-in world and the mod use.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material();
    public static final Material ROCK = new Material();
    public static final Material field_151584_j = new Material();
}

// Stand-in for Minecraft 1.12.2's DamageSource: a named kind of damage.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_82729_p = new DamageSource("fallingBlock");

    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }
}

// Stand-in for Minecraft 1.12.2's PotionEffect: a potion with its duration and amplifier.
package net.minecraft.potion;

public class PotionEffect {
    public final Potion potion;
    public final int duration;
    public final int amplifier;
    public final boolean ambient;
    public final boolean showParticles;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }
}

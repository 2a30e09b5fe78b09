// Stand-in for Minecraft 1.12.2's PotionEffect: the potion an entity is given; the rest of the
// constructor's values are not kept, since nothing here ticks effects.
package net.minecraft.potion;

public class PotionEffect {
    public final Potion potion;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
    }
}

// Stand-in for Minecraft 1.12.2's EntityLivingBase: health that damage lowers, potion effects,
// camera pitch and head yaw.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float health = 20.0F;
    public float field_70726_aT;
    public float field_70759_as;
    public final Map<Potion, PotionEffect> activePotions = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    /**
     * There is no armour, hurt cooldown or death here, unlike Minecraft: health drops by the
     * amount and stops at 0.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (health <= 0) return false;
        health = Math.max(health - amount, 0);
        return true;
    }

    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.potion, effect);
    }
}

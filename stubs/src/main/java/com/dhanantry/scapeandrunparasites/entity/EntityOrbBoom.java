// Stand-in for the parasites mod's orb entity spawned at a crash.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityOrbBoom extends Entity {
    public final EntityLivingBase owner;
    public final int life;
    public final int type;

    public EntityOrbBoom(World world, EntityLivingBase owner, int life, int type) {
        super(world);
        this.owner = owner;
        this.life = life;
        this.type = type;
    }
}

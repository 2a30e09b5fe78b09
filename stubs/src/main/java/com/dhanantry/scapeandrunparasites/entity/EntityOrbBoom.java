// Stand-in for the parasites mod's orb entity spawned at a crash; it does nothing once there.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityOrbBoom extends Entity {
    public EntityOrbBoom(World world, EntityLivingBase owner, int life, int type) {
        super(world);
    }
}

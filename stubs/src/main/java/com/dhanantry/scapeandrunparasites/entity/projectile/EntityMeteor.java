// Stand-in for the parasites mod's meteor entity: its distance falloff.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.util.math.BlockPos;

public class EntityMeteor {
    /** 1 at the same position, falling linearly with distance to 0 at or past range. */
    public static float getDistancePack(BlockPos a, BlockPos b, double range) {
        double dx = a.func_177958_n() - b.func_177958_n(), dy = a.func_177956_o() - b.func_177956_o(), dz = a.func_177952_p() - b.func_177952_p();
        return (float) Math.max(0, 1 - Math.sqrt(dx * dx + dy * dy + dz * dz) / range);
    }
}

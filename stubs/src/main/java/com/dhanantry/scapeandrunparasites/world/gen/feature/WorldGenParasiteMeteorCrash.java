// Stand-in for the parasites mod's meteor crash: carves a round crater of the given size into the
// world at the position.
package com.dhanantry.scapeandrunparasites.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenParasiteMeteorCrash extends WorldGenerator {
    private final boolean notify;
    private final int size;

    public WorldGenParasiteMeteorCrash(boolean notify, int size) {
        this.notify = notify;
        this.size = size;
    }

    @Override
    public boolean func_180709_b(World world, Random random, BlockPos pos) {
        for (int dx = -size; dx <= size; dx++)
            for (int dy = -size; dy <= size; dy++)
                for (int dz = -size; dz <= size; dz++)
                    if (dx * dx + dy * dy + dz * dz <= size * size)
                        world.setBlockState(new BlockPos(pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz), BlockState.AIR);
        if (notify) System.out.println("Meteor crater at " + pos);
        return true;
    }
}

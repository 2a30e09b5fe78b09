// Stand-in for the parasites mod's world events: places the origin block at a position.
package com.dhanantry.scapeandrunparasites.util;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ParasiteEventWorld {
    public static final IBlockState ORIGIN = new BlockState(Material.ROCK, true);

    public static void placeOriginInWorld(World world, BlockPos pos, float health, int radius) {
        world.setBlockState(pos, ORIGIN);
    }
}

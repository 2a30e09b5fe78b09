// Stand-in for Minecraft 1.12.2's block states: a material and whether the block is opaque.
package net.minecraft.block.state;

import net.minecraft.block.material.Material;

public record BlockState(Material material, boolean opaque) implements IBlockState {
    public static final IBlockState AIR = new BlockState(Material.AIR, false);
    public static final IBlockState STONE = new BlockState(Material.ROCK, true);

    @Override
    public Material func_185904_a() {
        return material;
    }

    @Override
    public boolean func_185914_p() {
        return opaque;
    }
}

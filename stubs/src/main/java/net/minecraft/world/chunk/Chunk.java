// Stand-in for Minecraft 1.12.2's Chunk: a loaded 16x16 column at chunk coordinates x, z.
package net.minecraft.world.chunk;

public class Chunk {
    public final int x;
    public final int z;

    public Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }
}

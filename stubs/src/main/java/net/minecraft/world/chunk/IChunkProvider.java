// Stand-in for Minecraft 1.12.2's IChunkProvider: the two members the mod calls.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    /** The chunk when it is loaded, else null. */
    Chunk func_186026_b(int x, int z);

    /** Whether the chunk was ever generated. */
    boolean func_191062_e(int x, int z);
}

// Stand-in for Minecraft 1.12.2's ChunkProviderServer: knows which chunks are loaded and which
// were ever generated.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    private final Map<Long, Chunk> loaded = new HashMap<>();
    private final Set<Long> generated = new HashSet<>();

    private static long key(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    /** Loads the chunk, generating it first when it never was. */
    public Chunk loadChunk(int x, int z) {
        generated.add(key(x, z));
        return loaded.computeIfAbsent(key(x, z), k -> new Chunk(x, z));
    }

    @Override
    public Chunk func_186026_b(int x, int z) {
        return loaded.get(key(x, z));
    }

    @Override
    public boolean func_191062_e(int x, int z) {
        return generated.contains(key(x, z));
    }
}

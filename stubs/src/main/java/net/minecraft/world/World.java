// Stand-in for Minecraft 1.12.2's World: flat ground (stone up to GROUND, air above) whose blocks
// can be set, its players and entities, its time, chunks and the shared MapStorage.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.MapStorage;

public class World {
    public static final int GROUND = 63;

    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final WorldProvider field_73011_w;
    private final MapStorage mapStorage;
    private final ChunkProviderServer chunkProvider = new ChunkProviderServer();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private long worldTime;

    public World(int dimension, MapStorage mapStorage) {
        this.field_73011_w = new WorldProvider(dimension);
        this.mapStorage = mapStorage;
    }

    public MapStorage func_175693_T() {
        return mapStorage;
    }

    public ChunkProviderServer func_72863_F() {
        return chunkProvider;
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos) == BlockState.AIR;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        if (state != null) return state;
        return pos.func_177956_o() >= 0 && pos.func_177956_o() <= GROUND ? BlockState.STONE : BlockState.AIR;
    }

    public void setBlockState(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
    }

    /** The position above the highest block that is not air in the column. */
    public BlockPos func_175672_r(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            if (!func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())))
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public long func_72820_D() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }

    /**
     * This always adds the entity and returns true, and never puts a player in field_73010_i,
     * whereas Minecraft adds players there and returns false outside loaded chunks.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }
}

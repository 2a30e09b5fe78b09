// Stand-in for Minecraft 1.12.2's WorldServer: a World of the server.
package net.minecraft.world;

import net.minecraft.world.storage.MapStorage;

public class WorldServer extends World {
    public WorldServer(int dimension, MapStorage mapStorage) {
        super(dimension, mapStorage);
    }
}

// Stand-in for Minecraft 1.12.2's MapStorage: one per server, shared by all worlds; keeps each
// WorldSavedData in memory and in <save folder>/data/<name>.dat.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final File dataDir;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(File saveDir) {
        this.dataDir = new File(saveDir, "data");
    }

    /** The data in memory, else read from its file through the class's (String) constructor, else null. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name) {
        WorldSavedData data = loaded.get(name);
        File file = new File(dataDir, name + ".dat");
        if (data == null && file.exists()) {
            try {
                data = clazz.getConstructor(String.class).newInstance(name);
                data.func_76184_a(NBTTagCompound.readFromFile(file));
                loaded.put(name, data);
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("Cannot load " + file, e);
            }
        }
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    /** Writes every dirty data to its file. */
    public void saveAllData() throws IOException {
        for (WorldSavedData data : loaded.values()) {
            if (data.isDirty()) {
                data.func_189551_b(new NBTTagCompound()).writeToFile(new File(dataDir, data.mapName + ".dat"));
                data.setDirty(false);
            }
        }
    }
}

// Stand-in for Forge 1.12.2's DimensionManager: the running server's dimensions.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.FMLCommonHandler;

public class DimensionManager {
    public static Integer[] getStaticDimensionIDs() {
        // This needs a running server, unlike Forge, which lists registered dimensions.
        return FMLCommonHandler.instance().getMinecraftServerInstance().worlds.keySet().toArray(new Integer[0]);
    }
}

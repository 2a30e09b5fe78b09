// Stand-in for the parasites mod's network channel, with its camera shake message registered.
package com.dhanantry.scapeandrunparasites.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class SRPNetwork {
    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("srparasites");

    static {
        CHANNEL.registerMessage(MsgQlipShake.Handler.class, MsgQlipShake.class, 0, Side.CLIENT);
    }
}

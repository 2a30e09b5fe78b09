// Stand-in for Forge 1.12.2's FMLNetworkEvent: the client's disconnection from the server.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}

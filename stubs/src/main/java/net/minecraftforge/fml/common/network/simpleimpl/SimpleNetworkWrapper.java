// Stand-in for Forge 1.12.2's SimpleNetworkWrapper in single player: a message sent to targets that
// include the local client's player is written to bytes, read back into a fresh instance and
// handed to its registered handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public final String name;
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    /**
     * The discriminator and side are ignored here; Forge tags packets with the discriminator and
     * registers the handler for that receiving side.
     */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> messageType, int discriminator, Side side) {
        try {
            handlers.put(messageType, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void sendToAll(IMessage message) {
        deliver(message, !players().isEmpty());
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, players().contains(player));
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        deliver(message, players().stream().anyMatch(player -> player.field_71093_bK == dimensionId));
    }

    private static List<EntityPlayerMP> players() {
        return FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v();
    }

    /**
     * The handler runs at once on the sending thread and its reply is dropped; Forge runs it on
     * the receiver's network thread.
     */
    private void deliver(IMessage message, boolean toLocalClient) {
        IMessageHandler<IMessage, ?> handler = handlers.get(message.getClass());
        if (handler == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (!toLocalClient || Minecraft.func_71410_x() == null || Minecraft.func_71410_x().field_71439_g == null) return;
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            handler.onMessage(received, new MessageContext(Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

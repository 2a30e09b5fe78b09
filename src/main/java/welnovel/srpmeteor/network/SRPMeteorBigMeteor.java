/*
 * Network message for one big meteor, holding a dimension id, a time value and x, y, z, sent as
 * five ints. On the client, the handler passes these to the proxy as visual type 1, reordered to
 * x, y, z, dimension, time.
 */
package welnovel.srpmeteor.network;

import welnovel.srpmeteor.SRPMeteor;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SRPMeteorBigMeteor implements IMessage {
    public int time;
    public int dimID;
    public int x;
    public int y;
    public int z;

    /**
     * The no-argument constructor lets the channel build an empty instance on receipt, before
     * fromBytes fills it.
     */
    public SRPMeteorBigMeteor() {
    }

    public SRPMeteorBigMeteor(int dimID, int time, int x, int y, int z) {
        this.dimID = dimID;
        this.time = time;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in exactly the order toBytes writes (dimID, time, x, y, z); changing one side
        // alone would shift every field.
        dimID = buf.readInt();
        time = buf.readInt();
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(dimID);
        buf.writeInt(time);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<SRPMeteorBigMeteor, IMessage> {
        @Override
        public IMessage onMessage(SRPMeteorBigMeteor message, MessageContext ctx) {
            // The order here differs from the constructor: coordinates first, then dimID and time,
            // which is the five-value layout that ClientProxy's case 1 reads.
            SRPMeteor.proxy.createVisualUnit(1, message.x, message.y, message.z, message.dimID, message.time);
            return null;
        }
    }
}

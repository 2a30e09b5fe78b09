/*
 * Network message that tells a client to start a meteor shower, carrying a dimension id and a
 * fromData flag written as an int and a boolean. The handler turns it into a type 0 visual request
 * on the proxy.
 */
package welnovel.srpmeteor.network;

import welnovel.srpmeteor.SRPMeteor;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SRPMeteorShower implements IMessage {
    public int dimID;
    public boolean fromData;

    public SRPMeteorShower() {
    }

    public SRPMeteorShower(int dimID, boolean fromData) {
        this.dimID = dimID;
        this.fromData = fromData;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        dimID = buf.readInt();
        // Same order as toBytes: the int first, then the boolean.
        fromData = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(dimID);
        buf.writeBoolean(fromData);
    }

    public static class Handler implements IMessageHandler<SRPMeteorShower, IMessage> {

        @Override
        public IMessage onMessage(SRPMeteorShower message, MessageContext ctx) {
            // fromData selects the first value: true gives 1400 and false gives 4000. That value
            // and dimID make up the two values case 0 in ClientProxy requires.
            SRPMeteor.proxy.createVisualUnit(0, message.fromData ? 1400 : 4000, message.dimID);
            return null;
        }
    }
}

/*
 * Network message carrying a single sound id byte. On receipt, the client asks the Scape and Run:
 * Parasites proxy to play that moving sound, always with a second argument of 1.
 */
package welnovel.srpmeteor.network;

import com.dhanantry.scapeandrunparasites.SRPMain;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SRPMeteorSoundPacket implements IMessage {
    public byte sound;

    public SRPMeteorSoundPacket() {
    }

    public SRPMeteorSoundPacket(byte soundId) {
        this.sound = soundId;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // One byte each way keeps the id in -128..127, which matches the byte the sending helper
        // takes.
        sound = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(sound);
    }

    public static class Handler implements IMessageHandler<SRPMeteorSoundPacket, IMessage> {

        @Override
        public IMessage onMessage(SRPMeteorSoundPacket message, MessageContext ctx) {
            SRPMain.proxy.playMovingSound(message.sound, 1);
            return null;
        }
    }
}

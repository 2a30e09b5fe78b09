/*
 * Owns the mod's single "srpmeteor" channel and offers static helpers that send its three
 * client-bound messages. init registers each message with a fixed discriminator (0 sound, 1
 * shower, 2 big meteor), and it must run before any helper sends. The sound goes to players in one
 * dimension. Shower and big-meteor messages go either to every player or to one given player.
 */
package welnovel.srpmeteor.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class SRPMeteorPacketHandler {
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("srpmeteor");

    public static void init() {
        // Each discriminator must be unique within the channel and identical on both ends, or
        // received bytes decode as the wrong message.
        INSTANCE.registerMessage(SRPMeteorSoundPacket.Handler.class, SRPMeteorSoundPacket.class, 0, Side.CLIENT);
        INSTANCE.registerMessage(SRPMeteorShower.Handler.class, SRPMeteorShower.class, 1, Side.CLIENT);
        INSTANCE.registerMessage(SRPMeteorBigMeteor.Handler.class, SRPMeteorBigMeteor.class, 2, Side.CLIENT);
    }

    public static void playPhaseSound(int dimID, byte soundId) {

        INSTANCE.sendToDimension(new SRPMeteorSoundPacket(soundId), dimID);
    }

    public static void startMeteorShower(int dimID, boolean fromData) {

        // Goes to every connected player whatever their dimension; the dimension id travels inside
        // the message.
        INSTANCE.sendToAll(new SRPMeteorShower(dimID, fromData));
    }

    public static void startMeteorShower(EntityPlayer player, int dimID, boolean fromData) {

        // The cast requires a server-side player; passing any other EntityPlayer throws
        // ClassCastException.
        INSTANCE.sendTo(new SRPMeteorShower(dimID, fromData), (EntityPlayerMP) player);
    }

    public static void sendBigMeteor(int dimID, int time, int x, int y, int z) {

        INSTANCE.sendToAll(new SRPMeteorBigMeteor(dimID, time, x, y, z));
    }

    public static void sendBigMeteor(EntityPlayer player, int dimID, int time, int x, int y, int z) {

        INSTANCE.sendTo(new SRPMeteorBigMeteor(dimID, time, x, y, z), (EntityPlayerMP) player);
    }
}

/*
 * Base for timed events. It holds a countdown that the caller decrements once per tick through
 * liveTick, plus empty creation, ending and login hooks that subclasses override. It also applies
 * configured evolution-phase changes to worlds and maps message indices to the configured phase
 * warnings.
 */
package welnovel.srpmeteor.event;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import welnovel.srpmeteor.SRPMeteorData;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.network.SRPMeteorPacketHandler;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class EventUnit {
    /**
     * Remaining ticks. Subclasses read it and may reset it; it ends at -1 after the final call.
     */
    public int liveTick;
    public static Random random = new Random();

    public EventUnit(int liveTick) {
        this.liveTick = liveTick;
    }

    public void eventCreated(World world, SRPMeteorData data, boolean fromData) {

    }

    public void eventEnded(World world, SRPMeteorData data) {

    }

    public boolean liveTick(World world) {
        // Post-decrement, so this returns true only when the value was below 1 before the call.
        // Starting at 1, the first call returns false and leaves 0, and the second returns true,
        // so a countdown of N ends on call N + 1.
        return liveTick-- < 1;
    }

    public void playerLogged(EntityPlayer player, int dimID) {

    }

    /**
     * Each entry is "dim;phase;gaining;loss;messageIndex;sound"; entries without exactly six parts
     * are skipped silently. A messageIndex of -1 sends no phase message.
     */
    public static void changeEvoPhase(World world) {
        for (String element : SRPMeteorConfig.worldsPhaseEventSet) {
            String[] parts = element.split(";");
            if (parts.length == 6) {
                try {
                    int dimID = Integer.parseInt(parts[0]);
                    // Non-numbers and values outside -128..127 throw here and fall to the catch.
                    byte phase = Byte.parseByte(parts[1]);
                    World phaseWorld = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(dimID);
                    // The text is fetched before the -1 check. For -1 it is the tenth warning, but
                    // it is not sent.
                    String mText = getMessageText(Byte.parseByte(parts[4]));
                    if (Byte.parseByte(parts[4]) != -1)
                        phaseWorld.field_73010_i.forEach(entityPlayerMP -> entityPlayerMP.func_145747_a(new TextComponentString(mText)));
                    byte sound = Byte.parseByte(parts[5]);
                    if (sound > 0) SRPMeteorPacketHandler.playPhaseSound(dimID, sound);
                    // Phase data is read through the world passed in, with -559, while gaining,
                    // loss and phase are applied to dimID.
                    SRPSaveData data = SRPSaveData.get(world, -559);
                    // Boolean.parseBoolean never throws; anything other than "true", ignoring
                    // case, gives false.
                    data.setGaining(Boolean.parseBoolean(parts[2]), dimID);
                    data.setLoss(Boolean.parseBoolean(parts[3]), dimID);
                    data.setEvolutionPhase(dimID, phase, true, phaseWorld);
                } catch (Exception ignored) {
                    // A failure aborts only this entry. Every player on the server's list gets the
                    // raw entry text, and the loop moves on to the next entry.
                    FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v().forEach(entityPlayerMP -> entityPlayerMP.func_145747_a(new TextComponentString("PHASE Change Error: " + element)));
                }
            }
        }
    }

    /**
     * Maps 0 to 9 to their warnings; 10 and any other value give the tenth. changeEvoPhase asks for
     * none when the index is -1.
     */
    public static String getMessageText(byte i) {
        switch (i) {
            case 0:
                return SRPConfigSystems.phaseWarningZero;
            case 1:
                return SRPConfigSystems.phaseWarningOne;
            case 2:
                return SRPConfigSystems.phaseWarningTwo;
            case 3:
                return SRPConfigSystems.phaseWarningThree;
            case 4:
                return SRPConfigSystems.phaseWarningFour;
            case 5:
                return SRPConfigSystems.phaseWarningFive;
            case 6:
                return SRPConfigSystems.phaseWarningSix;
            case 7:
                return SRPConfigSystems.phaseWarningSeven;
            case 8:
                return SRPConfigSystems.phaseWarningEight;
            case 9:
                return SRPConfigSystems.phaseWarningNine;
            case 10:
            default:
                return SRPConfigSystems.phaseWarningTen;
        }
    }
}

/*
 * Handles the /srpmeteor server command. The first argument picks a subcommand. Most subcommands
 * read or change the SRPMeteorData of the world whose id is SRPMeteorConfig.idDimensionEvent, and
 * worlds_phases lists evolution phases from SRPSaveData instead. Each subcommand fetches its data
 * again through SRPMeteorData.get, so nothing is kept between calls. A missing or unknown first
 * argument falls through to help, and tab completion offers the same six words whatever has been
 * typed.
 */
package welnovel.srpmeteor.command;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import welnovel.srpmeteor.SRPMeteor;
import welnovel.srpmeteor.SRPMeteorData;
import welnovel.srpmeteor.config.SRPMeteorConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.DimensionManager;

public class SRPMCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "srpmeteor";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "srpmeteor <text>";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Whether a sender may run the command depends on the sender's answer for level 2 and the
        // command word.
        return sender.func_70003_b(2, "srpmeteor");
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // With no arguments the usage lines are printed instead of failing, and arguments after
        // the first are never read by any subcommand.
        if (args.length == 0) {
            help(sender);
            return;
        }
        switch (args[0]) {
            case "info":
                // Every meteor subcommand looks up data in the same configured world, so changing
                // idDimensionEvent changes where status and the meteor list are read and written.
                SRPMeteorData data = SRPMeteorData.get(server.func_71218_a(SRPMeteorConfig.idDimensionEvent));
                sender.func_145747_a(new TextComponentString("Status: " + data.meteorEventStatus));
                sender.func_145747_a(new TextComponentString("Day Start Event: " + data.dayStartMeteorEvent));
                sender.func_145747_a(new TextComponentString("Big Meteors:"));
                // An empty list prints EMPTY between two separators. Otherwise one separator opens
                // the list and each entry closes with its own, so no separator is ever printed
                // twice in a row.
                if (data.bigMeteorPos.isEmpty()) {
                    sender.func_145747_a(new TextComponentString("-----------------------------------"));
                    sender.func_145747_a(new TextComponentString("EMPTY"));
                    sender.func_145747_a(new TextComponentString("-----------------------------------"));
                } else sender.func_145747_a(new TextComponentString("-----------------------------------"));
                for (SRPMeteorData.BigMeteorDataUnit unit : data.bigMeteorPos) {
                    // A status of true is shown as active and false as landed.
                    sender.func_145747_a(new TextComponentString(" DIMID: " + unit.dimID + "    STATUS: " + (unit.status ? "active" : "landed")));
                    sender.func_145747_a(new TextComponentString(" POS: " + unit.x + " " + unit.y + " " + unit.z));
                    sender.func_145747_a(new TextComponentString("-----------------------------------"));
                }
                break;
            case "getmeteorpos":
                SRPMeteorData posData = SRPMeteorData.get(server.func_71218_a(SRPMeteorConfig.idDimensionEvent));
                sender.func_145747_a(new TextComponentString("Big Meteors:"));
                // This is the same listing as in info, only without the status and start day
                // lines, so a change to the format must be made in both places.
                if (posData.bigMeteorPos.isEmpty()) {
                    sender.func_145747_a(new TextComponentString("-----------------------------------"));
                    sender.func_145747_a(new TextComponentString("EMPTY"));
                    sender.func_145747_a(new TextComponentString("-----------------------------------"));
                } else sender.func_145747_a(new TextComponentString("-----------------------------------"));
                for (SRPMeteorData.BigMeteorDataUnit unit : posData.bigMeteorPos) {
                    sender.func_145747_a(new TextComponentString(" DIMID: " + unit.dimID + "    STATUS: " + (unit.status ? "active" : "landed")));
                    sender.func_145747_a(new TextComponentString(" POS: " + unit.x + " " + unit.y + " " + unit.z));
                    sender.func_145747_a(new TextComponentString("-----------------------------------"));
                }
                break;
            case "clearmeteorpos":
                SRPMeteorData clearData = SRPMeteorData.get(server.func_71218_a(SRPMeteorConfig.idDimensionEvent));
                // Only the meteor list is emptied; meteorEventStatus and dayStartMeteorEvent keep
                // their values.
                clearData.bigMeteorPos.clear();
                clearData.func_76185_a();
                sender.func_145747_a(new TextComponentString("The list has been cleared."));
                break;
            case "event_reset":
                SRPMeteorData reset = SRPMeteorData.get(server.func_71218_a(SRPMeteorConfig.idDimensionEvent));
                // The field is assigned directly here, not through changeEventStatus as
                // event_start does.
                reset.meteorEventStatus = 0;
                reset.func_76185_a();
                sender.func_145747_a(new TextComponentString("The status has been restored."));
                break;
            case "event_start":
                SRPMeteorData start = SRPMeteorData.get(server.func_71218_a(SRPMeteorConfig.idDimensionEvent));
                // Status and start day are stored before eventCreated receives this same data
                // object, so the new event can already read them.
                start.changeEventStatus((byte) 1);
                // The world value is divided by 24000 and truncated to an int, so 50000 gives day
                // 2.
                start.dayStartMeteorEvent = (int) (server.func_71218_a(SRPMeteorConfig.idDimensionEvent).func_72820_D() / 24000);
                start.func_76185_a();
                // A fresh event from eventCircuit replaces mainEvent, and is then given the event
                // world, the updated data and false.
                SRPMeteor.instance.meteorEvent.mainEvent = SRPMeteor.eventCircuit.get();
                SRPMeteor.instance.meteorEvent.mainEvent.eventCreated(server.func_71218_a(SRPMeteorConfig.idDimensionEvent), start, false);
                break;
            case "worlds_phases":
                // Phases come from the save data of world 0, fetched with -98, and not from the
                // configured event world. That data is then queried once for each static dimension
                // id.
                SRPSaveData srp = SRPSaveData.get(server.func_71218_a(0), -98);
                for (int worldID : DimensionManager.getStaticDimensionIDs()) {
                    sender.func_145747_a(new TextComponentString("World: " + worldID + "  EVO: " + srp.getEvolutionPhase(worldID)));
                }
                break;
            default:
                help(sender);
                break;
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // A new list is built on each call. The args and position are ignored, so the six words
        // are offered at every argument position without filtering by what was typed.
        List<String> tab = new ArrayList<>();

        tab.add("info");
        tab.add("event_reset");
        tab.add("event_start");
        tab.add("getmeteorpos");
        tab.add("clearmeteorpos");
        tab.add("worlds_phases");

        return tab;
    }

    /**
     * Prints one usage line per subcommand; it is called both for no arguments and for any
     * unrecognised word.
     */
    public void help(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString("/srpmeteor info - event status, start day and big meteors"));
        sender.func_145747_a(new TextComponentString("/srpmeteor getmeteorpos - positions of the big meteors"));
        sender.func_145747_a(new TextComponentString("/srpmeteor clearmeteorpos - clears the big meteor list"));
        sender.func_145747_a(new TextComponentString("/srpmeteor event_reset - sets the event status back to 0"));
        sender.func_145747_a(new TextComponentString("/srpmeteor event_start - starts the meteor event now"));
        sender.func_145747_a(new TextComponentString("/srpmeteor worlds_phases - evolution phase of each world"));
    }

}

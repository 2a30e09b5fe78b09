/*
 * Runs the srpmeteor command through the console and checks its printed answers and its effects on
 * the saved meteor data. A missing or unknown subcommand prints a help line for each subcommand.
 * The main test walks info, event_start, getmeteorpos, event_reset, clearmeteorpos and
 * worlds_phases in an order in which each depends on the one before. The last test covers tab
 * completion and the permission check.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.command.SRPMCommand;

class CommandTest {
    /**
     * The six subcommands in the order tab completion returns them; the help checks reuse the
     * list.
     */
    private static final List<String> WORDS = List.of("info", "event_reset", "event_start", "getmeteorpos", "clearmeteorpos", "worlds_phases");

    @TempDir
    File dir;

    @Test
    void noOrAnUnknownSubcommandGetsOneHelpLinePerSubcommand() throws Exception {
        Launcher game = Games.start(dir);
        // Both a bare command and an unknown word must print the full help.
        for (String line : List.of("srpmeteor", "srpmeteor nothing")) {
            String out = Games.out(() -> game.console(line));
            // Each help line has the form "/srpmeteor word - " followed by its text.
            for (String word : WORDS) assertTrue(out.contains("/srpmeteor " + word + " - "), out);
        }
    }

    @Test
    void eachSubcommandGivesItsAnswerOrEffect() throws Exception {
        Launcher game = Games.start(dir);
        SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
        String empty = Games.out(() -> game.console("srpmeteor info"));
        // Before any event, info shows status 0, the stored start day and an empty meteor list
        // marked EMPTY.
        assertTrue(empty.startsWith("Status: 0\nDay Start Event: " + data.dayStartMeteorEvent + "\nBig Meteors:\n") && empty.contains("EMPTY"), empty);

        // At 24000 ticks a day, 50000 falls on day 2, and event_start records 2 as the start day.
        game.console("time set 50000");
        game.console("srpmeteor event_start");
        assertEquals(1, data.meteorEventStatus);
        assertEquals(2, data.dayStartMeteorEvent);
        assertNotNull(((SRPMeteor) game.mod).meteorEvent.mainEvent);
        SRPMeteorData.BigMeteorDataUnit unit = data.bigMeteorPos.get(0);
        // The expected getmeteorpos entry is built from the first saved unit, whose position is
        // random.
        String meteor = " DIMID: 0    STATUS: active\n POS: " + unit.x + " " + unit.y + " " + unit.z + "\n";
        assertTrue(Games.out(() -> game.console("srpmeteor info")).contains("Status: 1\n"));
        assertTrue(Games.out(() -> game.console("srpmeteor getmeteorpos")).contains(meteor));

        assertEquals("The status has been restored.\n", Games.out(() -> game.console("srpmeteor event_reset")));
        assertEquals(0, data.meteorEventStatus);
        // event_reset only restores the status; the meteor list keeps its entry until
        // clearmeteorpos empties it.
        assertEquals(1, data.bigMeteorPos.size());
        assertEquals("The list has been cleared.\n", Games.out(() -> game.console("srpmeteor clearmeteorpos")));
        assertTrue(data.bigMeteorPos.isEmpty());

        // Each of the three listed dimensions shows evolution phase -2.
        assertEquals("World: 0  EVO: -2\nWorld: -1  EVO: -2\nWorld: 1  EVO: -2\n", Games.out(() -> game.console("srpmeteor worlds_phases")));
    }

    @Test
    void tabCompletionOffersTheSixWordsAndAPlayerBelowLevelTwoIsRefused() throws Exception {
        Launcher game = Games.start(dir);
        // The prefix "in" still yields all six words, so completion is not narrowed by what was
        // typed.
        assertEquals(WORDS, new SRPMCommand().func_184883_a(game.server, game.player, new String[]{"in"}, null));
        // Level 1 is below the level 2 the command requires, so the player is refused.
        game.player.opLevel = 1;
        String out = Games.out(() -> game.server.executeCommand(game.player, "srpmeteor info"));
        assertEquals("[Player] You do not have permission to use this command\n", out);
    }
}

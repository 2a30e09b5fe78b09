package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    private static final List<String> WORDS = List.of("info", "event_reset", "event_start", "getmeteorpos", "clearmeteorpos", "worlds_phases");

    @TempDir
    File dir;

    @Test
    void noOrAnUnknownSubcommandGetsOneHelpLinePerSubcommand() throws Exception {
        Launcher game = Games.start(dir);
        for (String line : List.of("srpmeteor", "srpmeteor nothing")) {
            String out = Games.out(() -> game.console(line));
            for (String word : WORDS) assertTrue(out.contains("/srpmeteor " + word + " - "), out);
        }
    }
}

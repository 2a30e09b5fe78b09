package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.config.SRPMeteorConfig;

class EventStartTest {
    @TempDir
    File dir;

    @Test
    void modeOnePicksChunksNotGeneratedAndModeTwoChunksNotLoaded() throws Exception {
        Launcher game = Games.start(dir);
        // Chunks -12..12 around the player are generated and loaded; of the candidates around
        // x = 208 (chunk 13) about half lie outside them.
        SRPMeteorConfig.centerBigMeteorX = 208;
        SRPMeteorConfig.radiusSpawnBigMeteor = 100;
        SRPMeteorConfig.countBigMeteor = 40;
        for (int mode : new int[]{1, 2}) {
            SRPMeteorConfig.logicBigMeteorSpawn = mode;
            game.console("srpmeteor clearmeteorpos");
            game.console("srpmeteor event_start");
            SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
            assertEquals(40, data.bigMeteorPos.size());
            for (SRPMeteorData.BigMeteorDataUnit unit : data.bigMeteorPos) assertTrue(unit.x >= 208, "mode " + mode + ": " + unit.x);
        }
    }
}

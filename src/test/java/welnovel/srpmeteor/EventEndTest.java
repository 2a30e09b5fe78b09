package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import host.Launcher;

import java.io.File;

import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.event.EventUnit;

class EventEndTest {
    @TempDir
    File dir;

    @Test
    void phaseEntriesSetPhaseAndFlagsWithMessageUnlessMinusOneAndSoundAboveZero() throws Exception {
        Launcher game = Games.start(dir);
        World world = game.server.func_71218_a(0);
        SRPSaveData phases = SRPSaveData.get(world, 0);
        SRPMeteorConfig.worldsPhaseEventSet = new String[]{"0;4;false;true;-1;9", "0;x;true;true;1;0", "0;3;true"};
        String out = Games.out(() -> EventUnit.changeEvoPhase(world));
        assertEquals("Sound 9 played (1)\n[Player] PHASE Change Error: 0;x;true;true;1;0\n", out);
        assertEquals(4, phases.getEvolutionPhase(0));
        assertFalse(phases.gaining.get(0));
        assertTrue(phases.loss.get(0));

        SRPMeteorConfig.worldsPhaseEventSet = new String[]{"0;6;true;false;2;0"};
        assertEquals("[Player] Phase 2\n", Games.out(() -> EventUnit.changeEvoPhase(world)));
        assertEquals(6, phases.getEvolutionPhase(0));
        assertTrue(phases.gaining.get(0));
        assertFalse(phases.loss.get(0));
    }
}

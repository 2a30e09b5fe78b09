/*
 * Checks how a meteor event ends and how phase entries from the config are applied. runEvent
 * starts an event with its one meteor at a chosen point and follows it tick by tick: 700 ticks
 * after the start the status goes from 1 to 2, and 301 ticks later the landing message, the phase
 * message and the sound are printed. The first test then checks the crater, the phase, the cleared
 * event, and the harm to a player near the landing point but not to one far from it. The second
 * feeds changeEvoPhase three sets of entries, including ones it rejects.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dhanantry.scapeandrunparasites.entity.EntityOrbBoom;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import host.Launcher;

import java.io.File;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.event.EventUnit;
import welnovel.srpmeteor.event.MeteorEvents;

class EventEndTest {
    @TempDir
    File dir;

    /**
     * Counts the MeteorEventEnded events posted on the Forge bus.
     */
    public static class EndCounter {
        int ended;

        @SubscribeEvent
        public void ended(MeteorEvents.MeteorEventEnded event) {
            ended++;
        }
    }

    /** Runs an event whose one meteor falls at x, z; returns the game after its end. */
    private Launcher runEvent(String name, int x, int z, EndCounter counter) throws Exception {
        // Each run uses its own subfolder, so the two runs in one test do not share a world.
        Launcher game = Games.start(new File(dir, name));
        SRPMeteorConfig.centerBigMeteorX = x;
        SRPMeteorConfig.centerBigMeteorZ = z;
        SRPMeteorConfig.radiusSpawnBigMeteor = 0;
        SRPMeteorConfig.messageMeteoriteEnd = "Landed!";
        // Registered before the start so that the one end event is counted.
        MinecraftForge.EVENT_BUS.register(counter);
        game.console("srpmeteor event_start");
        SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
        Games.ticks(game, 699);
        // After 699 ticks the event is still in status 1; the 700th tick moves it to 2.
        assertEquals(1, data.meteorEventStatus);
        game.tick();
        assertEquals(2, data.meteorEventStatus);
        Games.ticks(game, 300);
        // Three hundred ticks into status 2 the event has still not ended.
        assertEquals(0, counter.ended);
        String out = Games.out(game::tick);
        // The 301st tick prints the configured landing message, then the phase message, then sound
        // 9.
        assertTrue(out.startsWith("[Player] Landed!\n[Player] Phase 0\nSound 9 played (1)\n"), out);
        return game;
    }

    @Test
    void atTheEndTheMeteorsLandCrashingAndThePhasesChangeAndANearPlayerIsHurt() throws Exception {
        EndCounter counter = new EndCounter();
        Launcher game = runEvent("near", 0, 0, counter);
        World world = game.server.func_71218_a(0);
        SRPMeteorData data = SRPMeteorData.get(world);
        assertEquals(1, counter.ended);
        // After the end the status is 3 and the landed meteor is marked inactive.
        assertEquals(3, data.meteorEventStatus);
        assertFalse(data.bigMeteorPos.get(0).status);
        assertEquals(0, SRPSaveData.get(world, 0).getEvolutionPhase(0));
        assertTrue(world.func_175623_d(new BlockPos(0, World.GROUND, 0)));
        // At the landing point at World.GROUND the block check passes and an EntityOrbBoom sits
        // exactly there.
        assertTrue(world.field_72996_f.stream().anyMatch(entity -> entity instanceof EntityOrbBoom && entity.func_180425_c().equals(new BlockPos(0, World.GROUND, 0))));
        // The player stands near 0, 0, so the landing costs health and adds COTH_E.
        assertTrue(game.player.health < 20 && game.player.activePotions.containsKey(SRPPotions.COTH_E));
        assertNull(((SRPMeteor) game.mod).meteorEvent.mainEvent);

        // A meteor 3000 blocks away leaves the player at full health with no effects.
        game = runEvent("far", 3000, 0, new EndCounter());
        assertEquals(20, game.player.health);
        assertTrue(game.player.activePotions.isEmpty());
    }

    @Test
    void phaseEntriesSetPhaseAndFlagsWithMessageUnlessMinusOneAndSoundAboveZero() throws Exception {
        Launcher game = Games.start(dir);
        World world = game.server.func_71218_a(0);
        SRPSaveData phases = SRPSaveData.get(world, 0);
        // Each entry reads dimension;phase;flag;flag;message;sound. The first sets phase 4,
        // gaining false and loss true, prints no message for -1 and plays sound 9. The second has
        // a phase that is not a number and prints an error naming it. The third is too short and
        // is skipped silently, since the phase stays at 4 rather than becoming 3.
        SRPMeteorConfig.worldsPhaseEventSet = new String[]{"0;4;false;true;-1;9", "0;x;true;true;1;0", "0;3;true"};
        String out = Games.out(() -> EventUnit.changeEvoPhase(world));
        assertEquals("Sound 9 played (1)\n[Player] PHASE Change Error: 0;x;true;true;1;0\n", out);
        assertEquals(4, phases.getEvolutionPhase(0));
        assertFalse(phases.gaining.get(0));
        assertTrue(phases.loss.get(0));

        SRPMeteorConfig.worldsPhaseEventSet = new String[]{"0;6;true;false;2;0"};
        // Message 2 prints "Phase 2", while sound 0 plays nothing.
        assertEquals("[Player] Phase 2\n", Games.out(() -> EventUnit.changeEvoPhase(world)));
        assertEquals(6, phases.getEvolutionPhase(0));
        assertTrue(phases.gaining.get(0));
        assertFalse(phases.loss.get(0));
    }
}

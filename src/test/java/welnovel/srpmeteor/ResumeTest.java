/*
 * Checks how a saved event is rebuilt after a restart. restartWith saves a status together with
 * one active and one landed meteor, restarts the game, and ticks once with no delay. Status 1
 * rebuilds the event at its full 1000 ticks and resends only the active meteor. Status 2 rebuilds
 * it at the impact stage and keeps both saved units. Status 3 is left alone even after 500 ticks.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import host.Launcher;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.client.ClientBigMeteorUnit;
import welnovel.srpmeteor.client.MeteorClientHandler;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.proxy.ClientProxy;

class ResumeTest {
    @TempDir
    File dir;

    /** Saves this status with one active and one landed meteor, restarts, and ticks once. */
    private Launcher restartWith(byte status) throws Exception {
        // Each status uses its own folder, so the three restarts in one test do not share saved
        // data.
        File gameDir = new File(dir, "status" + status);
        Launcher game = Games.start(gameDir);
        SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
        data.changeEventStatus(status);
        data.bigMeteorPos.add(new SRPMeteorData.BigMeteorDataUnit(0, true, 10, 63, 20));
        data.bigMeteorPos.add(new SRPMeteorData.BigMeteorDataUnit(0, false, 30, 63, 40));
        // Stopping saves the data, and the next start reads it back from the folder.
        game.stop();
        game = Games.start(gameDir);
        SRPMeteorConfig.tickDelay = 0;
        game.tick();
        return game;
    }

    private static List<Integer> clientMeteorTicks(MeteorClientHandler client) {
        return client.elements.stream().filter(ClientBigMeteorUnit.class::isInstance).map(unit -> unit.liveTicks).toList();
    }

    @Test
    void aSavedRunningEventIsRebuiltResendingOnlyActiveMeteorsAndAnEndedOneWaits() throws Exception {
        Launcher game = restartWith((byte) 1);
        MeteorClientHandler client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        assertEquals(1000, ((SRPMeteor) game.mod).meteorEvent.mainEvent.liveTick);
        // Only the active meteor at (10, 20) is sent to the client; the landed one is not.
        assertEquals(List.of(1000), clientMeteorTicks(client));
        assertEquals(4000, client.events.get(0).liveTick);

        game = restartWith((byte) 2);
        client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        // Status 2 is rebuilt with 299 ticks left after the single tick, and the shower comes back
        // as the late one with 1400 ticks.
        assertEquals(299, ((SRPMeteor) game.mod).meteorEvent.mainEvent.liveTick);
        assertEquals(List.of(299), clientMeteorTicks(client));
        assertEquals(1400, client.events.get(0).liveTick);
        assertEquals(2, SRPMeteorData.get(game.server.func_71218_a(0)).bigMeteorPos.size());

        game = restartWith((byte) 3);
        Games.ticks(game, 500);
        assertNull(((SRPMeteor) game.mod).meteorEvent.mainEvent);
        // 500 ticks later there is still no event and the status stays at 3.
        assertEquals(3, SRPMeteorData.get(game.server.func_71218_a(0)).meteorEventStatus);
    }
}

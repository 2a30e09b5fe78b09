/*
 * Checks what a player who joins mid-event receives. Right after a relog, the shower and big
 * meteors sit in the queued lists eventAdd and elementsAdds, because no tick has yet moved them
 * into the drawn lists.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.client.ClientBigMeteorUnit;
import welnovel.srpmeteor.client.MeteorClientHandler;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.proxy.ClientProxy;

class JoinTest {
    @TempDir
    File dir;

    @Test
    void aPlayerWhoJoinsDuringTheEventGetsTheShowerAndEachBigMeteorOnTheSameClock() throws Exception {
        Launcher game = Games.start(dir);
        SRPMeteorConfig.countBigMeteor = 2;
        game.console("srpmeteor event_start");
        Games.ticks(game, 100);
        game.console("relog");
        MeteorClientHandler client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        assertEquals(4000, client.eventAdd.get(0).liveTick);
        // The event runs 1000 ticks to the meteors' impact, so joining 100 ticks in gives 1000 -
        // 100 = 900.
        assertEquals(List.of(900, 900), client.elementsAdds.stream().map(unit -> ((ClientBigMeteorUnit) unit).liveTicks).toList());

        // After the impact (200 ticks left) a joiner sees only the explosion, in the late shower.
        Games.ticks(game, 750);
        game.console("relog");
        client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        // At 850 ticks the event has passed its 700-tick switch to status 2, so the meteors come
        // at the 200-tick impact mark rather than at 150.
        assertEquals(1400, client.eventAdd.get(0).liveTick);
        assertEquals(List.of(200, 200), client.elementsAdds.stream().map(unit -> ((ClientBigMeteorUnit) unit).liveTicks).toList());
    }
}

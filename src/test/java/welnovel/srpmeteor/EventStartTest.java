/*
 * Checks when and how a meteor event starts. startsAt saves a world time and a start day,
 * restarts, and looks at the first status check; the results show that the event starts from the
 * start day once the time of day is between 12000 and 13000 or later, or on any day after the
 * final day. Other tests cover the default tick delay, a cancelled start, where the meteors are
 * placed and sent, the roll of the start day, and the chunk rules of spawn modes 1 and 2.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.client.ClientBigMeteorUnit;
import welnovel.srpmeteor.client.MeteorClientHandler;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.event.MeteorEvents;
import welnovel.srpmeteor.proxy.ClientProxy;

class EventStartTest {
    @TempDir
    File dir;

    /**
     * Whether the event starts on the first check at this time, with this stored start day, the
     * time being set before a restart (the world keeps it).
     */
    private boolean startsAt(String name, long time, int startDay) throws Exception {
        // Each case uses its own folder, so the saved time and start day of one case do not leak
        // into the next.
        Launcher game = Games.start(new File(dir, name));
        SRPMeteorData.get(game.server.func_71218_a(0)).dayStartMeteorEvent = startDay;
        game.console("time set " + time);
        // Stopping and starting again makes the event read the time and start day back from the
        // saved world.
        game.stop();
        game = Games.start(new File(dir, name));
        // Games.start restores the default settings, so the zero delay has to be set after the
        // restart.
        SRPMeteorConfig.tickDelay = 0;
        SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
        game.tick();
        return data.meteorEventStatus == 1 && ((SRPMeteor) game.mod).meteorEvent.mainEvent != null;
    }

    @Test
    void theEventStartsOnlyFromTheStartDayAndTimeOfDayOrPastTheFinalDay() throws Exception {
        // Day 5 at time of day 13000 with start day 5 starts the event.
        assertTrue(startsAt("start", 5 * 24000 + 13000, 5));
        assertFalse(startsAt("dayBefore", 4 * 24000 + 20000, 5));
        assertFalse(startsAt("timeBefore", 5 * 24000 + 12000, 5));
        // Day 7 is the default final day; with start day 50 it does not start yet, but day 8 does.
        assertFalse(startsAt("finalDay", 7 * 24000 + 12000, 50));
        assertTrue(startsAt("pastFinalDay", 8 * 24000, 50));
    }

    @Test
    void theStatusIsCheckedOnlyAfterTheTickDelay() throws Exception {
        Launcher game = Games.start(dir);
        // Time 200000 falls on day 8, past the final day, so the event is due as soon as the
        // status is checked.
        game.console("time set 200000");
        Games.ticks(game, 200);
        SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
        // With the default delay, 200 ticks pass without a check and the 201st tick runs it.
        assertEquals(0, data.meteorEventStatus);
        game.tick();
        assertEquals(1, data.meteorEventStatus);
    }

    /**
     * Cancels every MeteorEventStarting it receives.
     */
    public static class Canceller {
        @SubscribeEvent
        public void cancel(MeteorEvents.MeteorEventStarting event) {
            event.setCanceled(true);
        }
    }

    @Test
    void aCancelledStartLeavesStatusZeroAndNoEvent() throws Exception {
        Launcher game = Games.start(dir);
        SRPMeteorConfig.tickDelay = 0;
        MinecraftForge.EVENT_BUS.register(new Canceller());
        game.console("time set 200000");
        game.tick();
        assertEquals(0, SRPMeteorData.get(game.server.func_71218_a(0)).meteorEventStatus);
        assertNull(((SRPMeteor) game.mod).meteorEvent.mainEvent);
    }

    @Test
    void onStartTheMeteorsAroundTheCenterOrAPlayerAreSavedAndSentWithTheShower() throws Exception {
        Launcher game = Games.start(dir);
        SRPMeteorConfig.tickDelay = 0;
        SRPMeteorConfig.messageMeteoriteStart = "Meteors!";
        SRPMeteorConfig.countBigMeteor = 3;
        SRPMeteorConfig.radiusSpawnBigMeteor = 50;
        SRPMeteorConfig.centerBigMeteorX = 1000;
        SRPMeteorConfig.centerBigMeteorZ = -1000;
        // Mode 0 places the meteors without the chunk conditions tested for modes 1 and 2 below.
        SRPMeteorConfig.logicBigMeteorSpawn = 0;
        game.console("time set 200000");
        // Starting prints the configured start message to the player.
        assertEquals("[Player] Meteors!\n", Games.out(game::tick));
        SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
        assertEquals(1, data.meteorEventStatus);
        assertEquals(3, data.bigMeteorPos.size());
        for (SRPMeteorData.BigMeteorDataUnit unit : data.bigMeteorPos)
            assertTrue(unit.status && unit.dimID == 0 && unit.y == World.GROUND && Math.abs(unit.x - 1000) <= 50 && Math.abs(unit.z + 1000) <= 50);
        MeteorClientHandler client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        // A fresh shower starts with 4000 ticks.
        assertEquals(4000, client.events.get(0).liveTick);
        assertEquals(3, client.elements.stream().filter(ClientBigMeteorUnit.class::isInstance).count());

        // With this set, the meteors are placed around a player; the only player stands at (-5000,
        // 5000).
        SRPMeteorConfig.useRandomPlayerPos = true;
        game.player.func_70012_b(-5000, World.GROUND + 1, 5000, 0, 0);
        // The list is cleared first, so only meteors from the second start are checked.
        game.console("srpmeteor clearmeteorpos");
        game.console("srpmeteor event_start");
        for (SRPMeteorData.BigMeteorDataUnit unit : data.bigMeteorPos)
            assertTrue(Math.abs(unit.x + 5000) <= 50 && Math.abs(unit.z - 5000) <= 50);
    }

    @Test
    void theStartDayIsRolledEverySecondDayFromTheChanceDayUpToTheFinalDay() throws Exception {
        Games.start(dir);
        SRPMeteorConfig.dayStartChanceMeteor = 3;
        SRPMeteorConfig.daySpawnMeteorFinal = 9;
        SRPMeteorConfig.dayChanceStartMeteor = 0.5F;
        Set<Integer> days = new HashSet<>();
        for (int i = 0; i < 200; i++)
            days.add(SRPMeteorData.get(new World(0, new MapStorage(new File(dir, "none")))).dayStartMeteorEvent);
        // With the chance day 3 and the final day 9, only every second day is rolled: 3, 5, 7 and
        // 9.
        assertEquals(Set.of(3, 5, 7, 9), days);
    }

    @Test
    void modeOnePicksChunksNotGeneratedAndModeTwoChunksNotLoaded() throws Exception {
        Launcher game = Games.start(dir);
        // Chunks -12..12 around the player are generated and loaded; of the candidates from
        // x = -207 to -177 those up to -193 lie in chunk -13, outside them.
        SRPMeteorConfig.centerBigMeteorX = -192;
        SRPMeteorConfig.radiusSpawnBigMeteor = 15;
        SRPMeteorConfig.countBigMeteor = 40;
        for (int mode : new int[]{1, 2}) {
            SRPMeteorConfig.logicBigMeteorSpawn = mode;
            // Clearing before each mode leaves exactly the 40 meteors that mode placed.
            game.console("srpmeteor clearmeteorpos");
            game.console("srpmeteor event_start");
            SRPMeteorData data = SRPMeteorData.get(game.server.func_71218_a(0));
            assertEquals(40, data.bigMeteorPos.size());
            for (SRPMeteorData.BigMeteorDataUnit unit : data.bigMeteorPos) assertTrue(unit.x <= -193, "mode " + mode + ": " + unit.x);
        }
    }
}

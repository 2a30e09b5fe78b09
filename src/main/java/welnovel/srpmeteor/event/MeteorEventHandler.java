/*
 * Drives the event lifecycle from the server tick. While no event runs, it polls the saved status
 * every tickDelay + 1 ticks and then starts, resumes or waits; while one runs, it counts it down
 * each tick and finishes it. Starts go through a cancelable MeteorEventStarting post on the Forge
 * bus, and joining players are brought up to date.
 */
package welnovel.srpmeteor.event;

import welnovel.srpmeteor.SRPMeteor;
import welnovel.srpmeteor.SRPMeteorData;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.network.SRPMeteorPacketHandler;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MeteorEventHandler {
    /**
     * Resolved once, when the handler is built. The server must already exist at that point, and
     * the event dimension's world stays fixed from then on.
     */
    public World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(SRPMeteorConfig.idDimensionEvent);
    public int tick;
    public EventUnit mainEvent;

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (mainEvent != null) {
            // Sends the shower flag first, then the event's stored positions.
            SRPMeteorPacketHandler.startMeteorShower(event.player, SRPMeteorConfig.idDimensionEvent, mainEvent.liveTick < 300);
            mainEvent.playerLogged(event.player, SRPMeteorConfig.idDimensionEvent);
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            if (mainEvent == null) {
                // The counter must exceed tickDelay, so with tickDelay 20 the check runs every
                // 21st tick.
                if (++tick > SRPMeteorConfig.tickDelay) {
                    tick = 0;
                    SRPMeteorData data = SRPMeteorData.get(world);
                    if (data.meteorEventStatus == 0) {
                        long time = world.func_72820_D();
                        // Example: with 24000 ticks a day and time 50000, day is 2 and the time
                        // within the day is 2000. After daySpawnMeteorFinal days, the start-day
                        // and time-of-day gates no longer apply.
                        int day = (int) (time / SRPMeteorConfig.oneDayTicks);
                        if (day <= SRPMeteorConfig.daySpawnMeteorFinal && (day < data.dayStartMeteorEvent || time % SRPMeteorConfig.oneDayTicks < SRPMeteorConfig.timeStartMeteorEvent))
                            return;
                        // post returns true when a listener cancels. Nothing starts then, and the
                        // next poll tries again.
                        if (!MinecraftForge.EVENT_BUS.post(new MeteorEvents.MeteorEventStarting(false))) {
                            data.changeEventStatus((byte) 1);
                            mainEvent = SRPMeteor.eventCircuit.get();
                            mainEvent.eventCreated(world, data, false);
                        }
                    } else if (data.meteorEventStatus == 3) {
                        // Status 3 marks a finished event. The counter must climb back from -1000,
                        // which adds 1000 ticks to the wait.
                        tick = -1000; // long delay
                    } else {
                        // Every status other than 0 and 3 resumes a running event from saved data.
                        if (!MinecraftForge.EVENT_BUS.post(new MeteorEvents.MeteorEventStarting(true))) {
                            mainEvent = SRPMeteor.eventCircuit.get();
                            mainEvent.eventCreated(world, data, true);
                        }
                    }
                }
            } else if (mainEvent.liveTick(world)) {
                MinecraftForge.EVENT_BUS.post(new MeteorEvents.MeteorEventEnded());
                SRPMeteorData data = SRPMeteorData.get(world);
                // Status 3 is saved before the ending effects run.
                data.changeEventStatus((byte) 3);
                mainEvent.eventEnded(world, data);
                mainEvent = null;
            }
        }
    }
}

/*
 * Holds the client's effect units and timed events and drives them from two Forge hooks: player
 * tick ends run events, and the last world render updates, draws and prunes units. New units and
 * events go into pending lists and join the main lists only after a pass, so nothing is added to a
 * list while removeIf walks it. The tick field links both hooks so per-tick work happens once per
 * game tick across many render frames.
 */
package welnovel.srpmeteor.client;

import welnovel.srpmeteor.event.EventUnit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MeteorClientHandler {
    public List<ClientVisualUnit> elements = new ArrayList<>();
    public List<ClientVisualUnit> elementsAdds = new ArrayList<>();
    public List<EventUnit> events = new ArrayList<>();
    public List<EventUnit> eventAdd = new ArrayList<>();
    /**
     * Player tick count stored by the last render pass that had units; both hooks compare it with
     * the current count.
     */
    public int tick;

    @SubscribeEvent
    public void playerLoggedOut(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Drop everything on disconnect so effects do not carry over into the next world. The event
        // comes on the network thread, so the lists are cleared on the client's thread.
        Minecraft.func_71410_x().func_152344_a(() -> {
            elements.clear();
            elementsAdds.clear();
            events.clear();
            eventAdd.clear();
        });
    }

    @SubscribeEvent(priority = EventPriority.LOW, receiveCanceled = true)
    public void playerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player == Minecraft.func_71410_x().field_71439_g) {
            // Runs events once per tick of the client's own player; the tick field is updated by
            // the render handler.
            if (tick != event.player.field_70173_aa) {
                // A true result from liveTick removes the event.
                if (!events.isEmpty()) {
                    World world = event.player.field_70170_p;
                    events.removeIf(part -> part.liveTick(world));
                }
                //Add
                if (!eventAdd.isEmpty()) {
                    // Events queued during the pass join afterwards and first run on a later tick.
                    events.addAll(eventAdd);
                    eventAdd.clear();
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent(priority = EventPriority.LOW, receiveCanceled = true)
    public void renderWorldLast(RenderWorldLastEvent event) {
        if (!elements.isEmpty()) {
            Minecraft mc = Minecraft.func_71410_x();
            int pTick = mc.field_71439_g.field_70173_aa;
            float partialTicks = event.getPartialTicks();
            elements.removeIf(part -> {
                // The first frame after the tick count changes steps each unit once, draws it and
                // removes it if delete says so; later frames of the same tick only draw, with
                // partialTicks interpolating.
                if (tick != pTick) {
                    part.update(mc);
                    part.render(mc, pTick, partialTicks);
                    return part.delete();
                } else {
                    part.render(mc, pTick, partialTicks);
                    return false;
                }
            });
            // Stored only when there were units, so with an empty list the stored count can lag
            // behind.
            tick = pTick;
        }
        //Add
        if (!elementsAdds.isEmpty()) {
            // Units queued during this frame join after rendering and are first updated on the
            // next frame whose tick count differs from the stored one.
            elements.addAll(elementsAdds);
            elementsAdds.clear();
        }
    }
}

/*
 * Runs a timed event that, while ticking in its dimension, spawns effects in a wide square around
 * the player at a height of 210 to 250, with count and odds tied to render distance.
 */
package welnovel.srpmeteor.client;

import welnovel.srpmeteor.SRPMeteor;
import welnovel.srpmeteor.event.EventUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.World;

public class EventClientMeteorShower extends EventUnit {
    public int dimID;

    public EventClientMeteorShower(int live, int dimID) {
        super(live);
        this.dimID = dimID;
    }

    @Override
    public boolean liveTick(World world) {
        if (world.field_73011_w.getDimension() == dimID) {
            Minecraft mc = Minecraft.func_71410_x();
            int renderDistance = mc.field_71474_y.field_151451_c;//Let's create meteor in render distance)
            EntityPlayerSP player = mc.field_71439_g;
            // Attempts per tick are render distance * 0.2, at least 1, each succeeding with chance
            // render distance * 0.1, so 12 chunks gives 2 sure spawns and 8 gives one at 80%.
            for (int i = 0; i < Math.max((int) (renderDistance * 0.2F), 1); i++) {//Meteor shower density
                if (random.nextFloat() < renderDistance * 0.1F) {//Meteor density depends on render distance
                    // X and Z fall within ±25 blocks per render-distance chunk of the player.
                    SRPMeteor.proxy.createVisualUnit(4, player.field_70165_t + (random.nextFloat() - 0.5F) * renderDistance * 50D, 230F + (random.nextFloat() - 0.5F) * 40F,
                            player.field_70161_v + (random.nextFloat() - 0.5F) * renderDistance * 50D, dimID);
                }
            }
        }
        // The counter drops every tick even in other dimensions; the event is removed once it was
        // below 1 before this decrement.
        return liveTick-- < 1;
    }
}

/*
 * Runs one meteor-shower event. On creation it picks landing spots for big meteors, records them
 * in the saved data and tells clients; on ending it crashes a meteor structure at each spot and
 * hurts, shakes and affects nearby living entities. Positions live in posList for the running
 * event and in data.bigMeteorPos across reloads, and a restored event rebuilds posList from the
 * entries whose status is still true. The countdown inherited from EventUnit starts at 1000, the
 * saved status becomes 2 when it reaches 300, and the shower flag sent to clients is liveTick <
 * 300.
 */
package welnovel.srpmeteor.event;

import com.dhanantry.scapeandrunparasites.entity.EntityOrbBoom;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityMeteor;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.network.MsgQlipShake;
import com.dhanantry.scapeandrunparasites.network.SRPNetwork;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.gen.feature.WorldGenParasiteMeteorCrash;

import welnovel.srpmeteor.SRPMeteorData;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.network.SRPMeteorPacketHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EventMeteorFall extends EventUnit {
    public Random random = new Random();
    /**
     * Landing spots of the current event. eventCreated rebuilds it, and playerLogged and
     * eventEnded read it, so it must be filled before either of them runs.
     */
    public List<BlockPos> posList = new ArrayList<>();

    public EventMeteorFall() {
        super(1000);
    }

    @Override
    public void playerLogged(EntityPlayer player, int dimID) {
        for (BlockPos pos : posList) {
            // Replays every stored landing spot to a newly joined player, together with the
            // remaining countdown, so late joiners see the same meteors.
            SRPMeteorPacketHandler.sendBigMeteor(player, dimID, liveTick, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
    }

    @Override
    public void eventCreated(World world, SRPMeteorData data, boolean fromData) {
        // Only a fresh event sends the start message; a restore after a reload stays silent.
        if (!fromData && !SRPMeteorConfig.messageMeteoriteStart.isEmpty()) {
            for (EntityPlayer player : world.field_73010_i) {
                player.func_145747_a(new TextComponentString(SRPMeteorConfig.messageMeteoriteStart));
            }
        }
        int dimID = world.field_73011_w.getDimension();
        // Reset before filling, so a second call does not duplicate positions.
        posList = new ArrayList<>();
        if (!fromData) {
            for (int i = 0; i < SRPMeteorConfig.countBigMeteor; i++) {
                // Up to 17 attempts per meteor. The last attempt (j == 1) accepts its position
                // whatever the chunk check says, so each meteor gets exactly one spot.
                for (int j = 17; j > 0; j--) {
                    int x;
                    int z;
                    if (SRPMeteorConfig.useRandomPlayerPos && !world.field_73010_i.isEmpty()) {
                        EntityPlayer player = world.field_73010_i.get(random.nextInt(world.field_73010_i.size()));
                        // The offset range is -radius..radius. With radius 100, nextInt(201) gives
                        // 0..200; subtracting 100 gives -100..100, which is added to the player's
                        // truncated coordinate.
                        x = random.nextInt(SRPMeteorConfig.radiusSpawnBigMeteor * 2 + 1) - SRPMeteorConfig.radiusSpawnBigMeteor + (int) player.field_70165_t;
                        z = random.nextInt(SRPMeteorConfig.radiusSpawnBigMeteor * 2 + 1) - SRPMeteorConfig.radiusSpawnBigMeteor + (int) player.field_70161_v;
                    } else {
                        x = random.nextInt(SRPMeteorConfig.radiusSpawnBigMeteor * 2 + 1) - SRPMeteorConfig.radiusSpawnBigMeteor + SRPMeteorConfig.centerBigMeteorX;
                        z = random.nextInt(SRPMeteorConfig.radiusSpawnBigMeteor * 2 + 1) - SRPMeteorConfig.radiusSpawnBigMeteor + SRPMeteorConfig.centerBigMeteorZ;
                    }
                    // Mode 0 accepts the first attempt.
                    if (SRPMeteorConfig.logicBigMeteorSpawn == 0 || j == 1) {
                        int y = searchTopBlock(x, z, world);
                        SRPMeteorPacketHandler.sendBigMeteor(dimID, liveTick, x, y, z);
                        data.bigMeteorPos.add(new SRPMeteorData.BigMeteorDataUnit(dimID, true, x, y, z));
                        posList.add(new BlockPos(x, y, z));
                        break;
                    }
                    if (SRPMeteorConfig.logicBigMeteorSpawn == 1) {
                        // Mode 1 prefers chunks that have never been generated; mode 2 requires a
                        // chunk that is not loaded.
                        if (!world.func_72863_F().func_191062_e(x >> 4, z >> 4)) {
                            int y = searchTopBlock(x, z, world);
                            SRPMeteorPacketHandler.sendBigMeteor(dimID, liveTick, x, y, z);
                            data.bigMeteorPos.add(new SRPMeteorData.BigMeteorDataUnit(dimID, true, x, y, z));
                            posList.add(new BlockPos(x, y, z));
                            break;
                        }
                    } else {
                        // Every mode other than 0 and 1 takes this branch. x >> 4 gives the chunk
                        // coordinate and floors toward negative values, so x = -17 gives chunk -2.
                        if (world.func_72863_F().func_186026_b(x >> 4, z >> 4) == null) {
                            int y = searchTopBlock(x, z, world);
                            SRPMeteorPacketHandler.sendBigMeteor(dimID, liveTick, x, y, z);
                            data.bigMeteorPos.add(new SRPMeteorData.BigMeteorDataUnit(dimID, true, x, y, z));
                            posList.add(new BlockPos(x, y, z));
                            break;
                        }
                    }
                }
            }
            // The saved data is marked as changed once, after all meteors are recorded.
            data.func_76185_a();
        } else {
            // Status 2 means the 300 mark was already passed. The countdown then resumes at 299
            // and the shower flag below stays true; otherwise it restarts from 1000.
            if (data.meteorEventStatus == 2) liveTick = 299;
            data.bigMeteorPos.forEach(bmData -> {
                // Entries with status false belong to finished events and are not replayed.
                if (bmData.status) {
                    SRPMeteorPacketHandler.sendBigMeteor(bmData.dimID, liveTick, bmData.x, bmData.y, bmData.z);
                    posList.add(new BlockPos(bmData.x, bmData.y, bmData.z));
                }
            });
        }
        // Sends the shower state for the configured event dimension, computed from the countdown
        // just set.
        SRPMeteorPacketHandler.startMeteorShower(SRPMeteorConfig.idDimensionEvent, liveTick < 300);
    }

    /**
     * Scans from height 255 down to 2 and returns the first height where all three checks on the
     * block and its material pass. If none passes, the loop leaves pos at height 2, and the
     * world's own height lookup for that column is used.
     */
    private static int searchTopBlock(int x, int z, World world) {
        BlockPos pos = new BlockPos(x, 0, z);
        for (int y = 255; y > 1; y--) {
            pos = new BlockPos(x, y, z);
            if (!world.func_175623_d(pos) && world.func_180495_p(pos).func_185904_a() != Material.field_151584_j && world.func_180495_p(pos).func_185914_p())
                return y;
        }
        return world.func_175672_r(pos).func_177956_o(); // return top block as default
    }

    @Override
    public boolean liveTick(World world) {
        boolean dead = super.liveTick(world);
        // This check runs after the decrement. The 700th call brings 1000 down to 300 and records
        // status 2, which eventCreated then uses to restore the countdown.
        if (liveTick == 300) SRPMeteorData.get(world).changeEventStatus((byte) 2);
        return dead;
    }

    @Override
    public void eventEnded(World world, SRPMeteorData data) {
        if (!SRPMeteorConfig.messageMeteoriteEnd.isEmpty()) {
            for (EntityPlayer player : world.field_73010_i) {
                player.func_145747_a(new TextComponentString(SRPMeteorConfig.messageMeteoriteEnd));
            }
        }
        // Clearing status keeps these spots from being restored by a later eventCreated.
        data.bigMeteorPos.forEach(bmData -> {
            if (bmData.status) {
                bmData.status = false;
            }
        });
        data.func_76185_a();

        // A failed phase change is swallowed, so the crash effects below still run.
        try {
            changeEvoPhase(world);
        } catch (Exception ignored) {
        }
        Map<Entity, Float> damage = new HashMap<>();
        for (BlockPos pos : posList) {
            WorldGenParasiteMeteorCrash meteorCrash = new WorldGenParasiteMeteorCrash(false, 5);
            meteorCrash.func_180709_b(world, random, pos);

            if (SRPConfigWorld.originActivated) {
                ParasiteEventWorld.placeOriginInWorld(world, pos, SRPConfigWorld.originHealth, SRPConfigWorld.originRadius);
            }

            // Spawned at the landing spot with a random yaw.
            EntityOrbBoom orb = new EntityOrbBoom(world, null, 40, 1);
            orb.func_70012_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random.nextFloat() * 360, 0);
            world.func_72838_d(orb);

            for (Entity mob : world.field_72996_f) {
                if (mob instanceof EntityLivingBase) {
                    if (mob instanceof EntityPlayer) {
                        // Players within reach 400 get a screen shake scaled by the strength.
                        float str = EntityMeteor.getDistancePack(pos, mob.func_180425_c(), 400);
                        if (str > 0) {
                            SRPNetwork.CHANNEL.sendTo(new MsgQlipShake(150, 0, false, true, str * 8), (EntityPlayerMP) mob);
                        }
                    }
                    float str = EntityMeteor.getDistancePack(pos, mob.func_180425_c(), SRPConfigWorld.meteorDamage);
                    // put replaces an earlier meteor's value for the same entity. An entity
                    // therefore takes the damage of the last position in posList that reaches it,
                    // not a sum.
                    if (str > 0) damage.put(mob, str * 100);
                    str = EntityMeteor.getDistancePack(pos, mob.func_180425_c(), 800);
                    // A strength above 0.5 at reach 800 adds a potion effect lasting 1200 ticks.
                    if (str > 0.5d) {
                        ((EntityLivingBase) mob).func_70690_d(new PotionEffect(SRPPotions.COTH_E, 1200, 0, false, false));
                    }
                }
            }
        }
        // Damage is dealt only after every position is handled, so the entity list is not being
        // iterated while entities are hurt. Any exception stops the remaining damage.
        try {
            for (Map.Entry<Entity, Float> entry : damage.entrySet()) {
                entry.getKey().func_70097_a(DamageSource.field_82729_p, entry.getValue());
            }
        } catch (Exception ignored) {
        }
    }
}

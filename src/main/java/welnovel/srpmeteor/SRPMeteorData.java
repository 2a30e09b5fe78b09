/*
 * Stores the meteor event's state for a save as world saved data under "srpmeteor": the day the
 * event starts, a status byte and a list of big meteor records. get loads the stored instance or,
 * on first use, creates one with a randomly chosen start day and registers it. The read and write
 * overrides map each field to an NBT tag of the same name.
 */
package welnovel.srpmeteor;

import welnovel.srpmeteor.config.SRPMeteorConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class SRPMeteorData extends WorldSavedData {

    public int dayStartMeteorEvent;
    public byte meteorEventStatus;
    public List<BigMeteorDataUnit> bigMeteorPos = new ArrayList<>();

    /**
     * Used only by get, with the fixed key. The String constructor is the one the storage calls
     * when it loads saved data.
     */
    private SRPMeteorData() {
        super("srpmeteor");
    }
    public SRPMeteorData(String s) {
        super(s);
    }

    public static SRPMeteorData get(World world) {
        MapStorage storage = world.func_175693_T();
        SRPMeteorData instance = (SRPMeteorData) storage.func_75742_a(SRPMeteorData.class,"srpmeteor");
        if (instance == null) {
            instance = new SRPMeteorData();
            // A new save gets its start day picked once here, and flagging it dirty gets that
            // choice written even if nothing else changes.
            instance.dayStartMeteorEvent = meteorDayFallMath();
            instance.func_76185_a();
            storage.func_75745_a("srpmeteor", instance);
        }
        return instance;
    }

    public void changeEventStatus(byte status) {
        this.meteorEventStatus = status;
        this.func_76185_a();
    }

    @Override
    public void func_76184_a(NBTTagCompound tag) {

        // A missing key leaves the current value in place.
        if (tag.func_74764_b("meteorEventStatus"))
            this.meteorEventStatus = tag.func_74771_c("meteorEventStatus");

        if (tag.func_74764_b("dayStartMeteorEvent"))
            this.dayStartMeteorEvent = tag.func_74762_e("dayStartMeteorEvent");

        // Cleared first so a repeated read replaces the list instead of appending to it. 10 is the
        // NBT compound tag type.
        bigMeteorPos.clear();
        if(tag.func_74764_b("bigMeteorPos")) {
            NBTTagList posList = tag.func_150295_c("bigMeteorPos", 10);
            for(int i = 0; i < posList.func_74745_c(); i++) {
                NBTTagCompound posTag = posList.func_150305_b(i);
                this.bigMeteorPos.add(new BigMeteorDataUnit(
                        posTag.func_74762_e("dim"), posTag.func_74767_n("status"),posTag.func_74762_e("x"), posTag.func_74762_e("y"), posTag.func_74762_e("z")));
            }
        }
    }

    /**
     * Steps from dayStartChanceMeteor toward daySpawnMeteorFinal by 2, giving each day a
     * dayChanceStartMeteor chance. Example: start 10, final 20, chance 0.3 tries 10, 12, 14, 16
     * and 18, and falls back to 20 with probability 0.7^5, about 0.17. A start at or past the
     * final day returns the final day at once.
     */
    private static int meteorDayFallMath() {
        Random random = new Random();
        for(int i = SRPMeteorConfig.dayStartChanceMeteor; i < SRPMeteorConfig.daySpawnMeteorFinal; i+=2) {
            if(random.nextFloat() < SRPMeteorConfig.dayChanceStartMeteor)
                return i;
        }
        return SRPMeteorConfig.daySpawnMeteorFinal;
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound tag) {

        tag.func_74768_a("dayStartMeteorEvent", this.dayStartMeteorEvent);
        tag.func_74774_a("meteorEventStatus", this.meteorEventStatus);

        NBTTagList posList = new NBTTagList();
        for(BigMeteorDataUnit pos : this.bigMeteorPos) {
            NBTTagCompound posTag = new NBTTagCompound();
            posTag.func_74768_a("dim", pos.dimID);
            posTag.func_74757_a("status", pos.status);
            posTag.func_74768_a("x", pos.x);
            posTag.func_74768_a("y", pos.y);
            posTag.func_74768_a("z", pos.z);
            posList.func_74742_a(posTag);
        }
        tag.func_74782_a("bigMeteorPos", posList);

        return tag;
    }


    /**
     * One big meteor record: dimension id, a status flag and block coordinates, saved as tags dim,
     * status, x, y and z.
     */
    public static class BigMeteorDataUnit {

        public int dimID;
        public boolean status;
        public int x;
        public int y;
        public int z;

        public BigMeteorDataUnit(int dimID, boolean status, int x, int y, int z) {
            this.dimID = dimID;
            this.status = status;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}

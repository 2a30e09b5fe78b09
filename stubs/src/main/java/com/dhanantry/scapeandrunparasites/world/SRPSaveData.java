// Stand-in for the parasites mod's saved data, kept in the world's MapStorage: each dimension's
// evolution phase (from evolutionDimStart until one is set) and its gaining and loss flags.
package com.dhanantry.scapeandrunparasites.world;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class SRPSaveData extends WorldSavedData {
    private static final String NAME = "srpsavedata";

    public final Map<Integer, Byte> phases = new HashMap<>();
    public final Map<Integer, Boolean> gaining = new HashMap<>();
    public final Map<Integer, Boolean> loss = new HashMap<>();

    public SRPSaveData(String name) {
        super(name);
    }

    /** The data of the world's storage; the number names the caller and changes nothing. */
    public static SRPSaveData get(World world, int caller) {
        MapStorage storage = world.func_175693_T();
        SRPSaveData data = (SRPSaveData) storage.func_75742_a(SRPSaveData.class, NAME);
        if (data == null) {
            data = new SRPSaveData(NAME);
            storage.func_75745_a(NAME, data);
        }
        return data;
    }

    public byte getEvolutionPhase(int dim) {
        if (phases.containsKey(dim)) return phases.get(dim);
        for (String entry : SRPConfigSystems.evolutionDimStart) {
            String[] parts = entry.split(";");
            if (parts.length > 1 && parts[0].equals(String.valueOf(dim))) return Byte.parseByte(parts[1]);
        }
        return 0;
    }

    /** Sets the phase; the flag and world are the caller's and change nothing here. */
    public void setEvolutionPhase(int dim, byte phase, boolean flag, World world) {
        phases.put(dim, phase);
        func_76185_a();
    }

    public void setGaining(boolean value, int dim) {
        gaining.put(dim, value);
        func_76185_a();
    }

    public void setLoss(boolean value, int dim) {
        loss.put(dim, value);
        func_76185_a();
    }

    @Override
    public void func_76184_a(NBTTagCompound tag) {
        NBTTagList list = tag.func_150295_c("dims", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound dimTag = list.func_150305_b(i);
            int dim = dimTag.func_74762_e("dim");
            if (dimTag.func_74764_b("phase")) phases.put(dim, dimTag.func_74771_c("phase"));
            if (dimTag.func_74764_b("gaining")) gaining.put(dim, dimTag.func_74767_n("gaining"));
            if (dimTag.func_74764_b("loss")) loss.put(dim, dimTag.func_74767_n("loss"));
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound tag) {
        NBTTagList list = new NBTTagList();
        Map<Integer, NBTTagCompound> dims = new HashMap<>();
        phases.forEach((dim, phase) -> dimTag(dims, list, dim).func_74774_a("phase", phase));
        gaining.forEach((dim, value) -> dimTag(dims, list, dim).func_74757_a("gaining", value));
        loss.forEach((dim, value) -> dimTag(dims, list, dim).func_74757_a("loss", value));
        tag.func_74782_a("dims", list);
        return tag;
    }

    private static NBTTagCompound dimTag(Map<Integer, NBTTagCompound> dims, NBTTagList list, int dim) {
        return dims.computeIfAbsent(dim, d -> {
            NBTTagCompound dimTag = new NBTTagCompound();
            dimTag.func_74768_a("dim", d);
            list.func_74742_a(dimTag);
            return dimTag;
        });
    }
}

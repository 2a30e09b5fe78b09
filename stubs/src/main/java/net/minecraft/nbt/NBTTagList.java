// Stand-in for Minecraft 1.12.2's NBTTagList: a list of compound tags, as the mod uses it.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTTagCompound> tags = new ArrayList<>();

    public void func_74742_a(NBTBase tag) {
        // Only compounds fit, and any other tag throws ClassCastException, whereas Minecraft takes
        // any tag that matches the list's type.
        tags.add((NBTTagCompound) tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < tags.size() ? tags.get(index) : new NBTTagCompound();
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(tags.size());
        for (NBTTagCompound tag : tags) tag.write(out);
    }

    @Override
    void read(DataInput in) throws IOException {
        tags.clear();
        for (int n = in.readInt(); n > 0; n--) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.read(in);
            tags.add(tag);
        }
    }
}

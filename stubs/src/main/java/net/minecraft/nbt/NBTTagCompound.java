// Stand-in for Minecraft 1.12.2's NBTTagCompound: named bytes, ints, longs and tags, with the
// members the mod and the server call, and a way to write it to a file and read it back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private static final byte BYTE = 1, INT = 3, LONG = 4, LIST = 9, COMPOUND = 10;
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /**
     * This getter and the int and long ones return a value only when it was stored as exactly that
     * type, else 0, whereas Minecraft converts any stored number.
     */
    public byte func_74771_c(String key) {
        return tags.get(key) instanceof Byte b ? b : 0;
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public long func_74763_f(String key) {
        return tags.get(key) instanceof Long l ? l : 0;
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** The list under the key, else an empty one; this stand-in's lists hold only compounds (10). */
    public NBTTagList func_150295_c(String key, int type) {
        return tags.get(key) instanceof NBTTagList list && type == COMPOUND ? list : new NBTTagList();
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    @Override
    void write(DataOutput out) throws IOException {
        // This layout starts with an entry count, where Minecraft's ends each compound with an end
        // tag of type 0, so neither reads the other's data.
        out.writeInt(tags.size());
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            Object value = entry.getValue();
            out.writeByte(value instanceof Byte ? BYTE : value instanceof Integer ? INT : value instanceof Long ? LONG : value instanceof NBTTagList ? LIST : COMPOUND);
            out.writeUTF(entry.getKey());
            if (value instanceof Byte b) out.writeByte(b);
            else if (value instanceof Integer i) out.writeInt(i);
            else if (value instanceof Long l) out.writeLong(l);
            else ((NBTBase) value).write(out);
        }
    }

    @Override
    void read(DataInput in) throws IOException {
        tags.clear();
        for (int n = in.readInt(); n > 0; n--) {
            byte type = in.readByte();
            String key = in.readUTF();
            switch (type) {
                case BYTE -> tags.put(key, in.readByte());
                case INT -> tags.put(key, in.readInt());
                case LONG -> tags.put(key, in.readLong());
                default -> {
                    NBTBase tag = type == LIST ? new NBTTagList() : new NBTTagCompound();
                    tag.read(in);
                    tags.put(key, tag);
                }
            }
        }
    }

    /**
     * The bytes are written uncompressed, whereas Minecraft gzips level.dat.
     */
    public void writeToFile(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            write(out);
        }
    }

    public static NBTTagCompound readFromFile(File file) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            tag.read(in);
        }
        return tag;
    }
}

// Stand-in for Minecraft 1.12.2's NBTBase: a tag that writes itself to and reads itself from a
// stream, in this stand-in's own binary layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;
}

// Stand-in for Minecraft 1.12.2's Entity: position, rotation, dimension, world and age.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity implements ICommandSender {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float rotationYaw;
    public float field_70125_A;
    public World field_70170_p;
    public int field_71093_bK;
    public int field_70173_aa;

    public Entity(World world) {
        this.field_70170_p = world;
        if (world != null) this.field_71093_bK = world.field_73011_w.getDimension();
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * This sets only the position and angles, whereas Minecraft also sets the previous position
     * and the bounding box.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        rotationYaw = yaw;
        field_70125_A = pitch;
    }

    /** Plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return false;
    }
}

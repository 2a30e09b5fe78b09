// Stand-in for Minecraft 1.12.2's EntityPlayerMP: the server's player, with an operator level
// for commands; damage taken is printed.
package net.minecraft.entity.player;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public int opLevel;

    public EntityPlayerMP(World world, String name, int opLevel) {
        super(world, name);
        this.opLevel = opLevel;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        boolean hurt = super.func_70097_a(source, amount);
        if (hurt) System.out.println(name + " hurt by " + source.damageType + " for " + amount + ", health " + health);
        return hurt;
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        // The name is ignored; Minecraft lets anyone run help, me, tell and trigger.
        return opLevel >= permissionLevel;
    }
}

// Stand-in for Minecraft 1.12.2's EntityPlayer: a named player; chat sent to it is printed as
// "[Name] text".
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final String name;
    public float field_71109_bG;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[" + name + "] " + component.getUnformattedText());
    }
}

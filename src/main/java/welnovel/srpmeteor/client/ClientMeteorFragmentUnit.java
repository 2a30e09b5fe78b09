/*
 * Simulates and draws a short-lived sprite that flies along its own velocity under a gravity-like
 * pull and plays a five-frame animation as its life runs out. update steps position and velocity
 * once per tick and decides visibility, render draws a camera-facing quad at the interpolated
 * position, and delete reports when the lifetime is used up. render stays false until the first
 * update, so nothing is drawn before it.
 */
package welnovel.srpmeteor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class ClientMeteorFragmentUnit extends ClientVisualUnit {
    public int dimID;
    public float size;
    public boolean render = false;
    //fragment has additional momentum vector
    public double moveX;
    public double moveY;
    public double moveZ;

    private static final ResourceLocation PARTICLE = new ResourceLocation("srpmeteor", "textures/misc/meteor_impact_fragment.png");

    public ClientMeteorFragmentUnit(double x, double y, double z, int dimID, double moveX, double moveY, double moveZ) {
        super(x, y, z);
        this.moveX = moveX;
        this.moveY = moveY;
        this.moveZ = moveZ;
        // Size falls in [1.25, 1.75), and lifetime is 170 plus (0..5)*5*size truncated, so 170 to
        // 213 ticks; a roll of 3 with size 1.5 gives 170 + 22 = 192.
        size = (random.nextFloat() + 2.5F) * 0.5F;
        liveTicks = (int) (random.nextInt(6) * 5 * size) + 170;
        this.dimID = dimID;
    }

    @Override
    public void update(Minecraft minecraft) {
        // Drawn only in the player's dimension and closer than the render distance in chunks times
        // 16 blocks.
        render = dimID == minecraft.field_71439_g.field_71093_bK && minecraft.field_71439_g.func_70011_f(x, y, z) < minecraft.field_71474_y.field_151451_c * 16;
        preX = x;
        preY = y;
        preZ = z;
        liveTicks--;
        x += moveX;
        y += moveY;
        z += moveZ;
        // Horizontal speed decays by 1% each tick.
        moveX *= 0.99D;
        // Vertical speed loses 0.025 per tick down to -0.75, so an upward 0.5 turns downward after
        // 20 ticks and hits the cap 30 ticks later.
        moveY = Math.max(moveY - 0.025D, -0.75D);
        moveZ *= 0.99D;
    }

    @Override
    public void render(Minecraft mc, int ticks, float partialTicks) {
        if (render) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179123_a();
            double objX = preX + (x - preX) * partialTicks;
            double objY = preY + (y - preY) * partialTicks;
            double objZ = preZ + (z - preZ) * partialTicks;
            // Moves to the interpolated position relative to the camera, 1.5 blocks higher, then
            // turns by the viewer's yaw and pitch so the quad faces the camera.
            GlStateManager.func_179137_b(objX - mc.func_175598_ae().field_78730_l, objY - mc.func_175598_ae().field_78731_m + 1.5D, objZ - mc.func_175598_ae().field_78728_n);
            GlStateManager.func_179114_b(-mc.func_175598_ae().field_78735_i, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179114_b(mc.func_175598_ae().field_78732_j, 1.0F, 0.0F, 0.0F);

            //Render
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
            GlStateManager.func_179140_f();
            GlStateManager.func_179129_p();
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
            GlStateManager.func_179098_w();
            //Picture
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            GlStateManager.func_179131_c(1, 1, 1, 1);
            //Animation frame
            int frame = Math.min(Math.max(liveTicks / 30, 0), 4);
            double co = frame * 0.2D;
            double co2 = co + 0.2D;

            mc.func_110434_K().func_110577_a(PARTICLE);
            buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
            // U follows the quad's vertical axis and V its horizontal one, so the bands lie
            // sideways on the quad.
            buffer.func_181662_b(-size, -size, 0).func_187315_a(0, co2).func_181675_d();//0 0
            buffer.func_181662_b(size, -size, 0).func_187315_a(0, co).func_181675_d();//0 1
            buffer.func_181662_b(size, size, 0).func_187315_a(1, co).func_181675_d();//1 1
            buffer.func_181662_b(-size, size, 0).func_187315_a(1, co2).func_181675_d();//1 0
            tessellator.func_78381_a();
            //Return
            GlStateManager.func_179098_w();
            GlStateManager.func_179084_k();
            GlStateManager.func_179089_o();
            GlStateManager.func_179099_b();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean delete() {
        return liveTicks < 1;
    }
}

/*
 * Simulates and draws a puff that drifts slowly upward and fades out near the end of its life, as
 * a camera-facing quad showing the whole texture. update steps it once per tick and decides
 * visibility; render draws it each frame at its interpolated height.
 */
package welnovel.srpmeteor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class ClientSmokeUnit extends ClientVisualUnit {
    public int dimID;
    public float size;
    public boolean render = false;

    private static final ResourceLocation PARTICLE = new ResourceLocation("srpmeteor", "textures/misc/meteor_impact_particle.png");

    public ClientSmokeUnit(double x, double y, double z, int dimID) {
        super(x, y, z);
        // Size in [1.2, 4.2); lifetime is 30 plus (0..4)*4*size truncated, so 30 to 97 ticks.
        size = random.nextFloat() * 3F + 1.2F;
        liveTicks = (int) (random.nextInt(5) * 4 * size) + 30;
        this.dimID = dimID;
    }

    @Override
    public void update(Minecraft minecraft) {
        // Visible only in the player's dimension and within render distance in chunks times 16
        // blocks.
        render = dimID == minecraft.field_71439_g.field_71093_bK && minecraft.field_71439_g.func_70011_f(x, y, z) < minecraft.field_71474_y.field_151451_c * 16;
        // Only Y moves, rising 0.03 blocks per tick, so only its previous value is kept for
        // interpolation.
        preY = y;
        liveTicks--;
        y += 0.03F;
    }

    @Override
    public void render(Minecraft mc, int ticks, float partialTicks) {
        if (render) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179123_a();
            double objY = preY + (y - preY) * partialTicks;
            GlStateManager.func_179137_b(x - mc.func_175598_ae().field_78730_l, objY - mc.func_175598_ae().field_78731_m + 1.5D, z - mc.func_175598_ae().field_78728_n);
            // The viewer's yaw then pitch turn the quad to face the camera.
            GlStateManager.func_179114_b(-mc.func_175598_ae().field_78735_i, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179114_b(mc.func_175598_ae().field_78732_j, 1.0F, 0.0F, 0.0F);

            //Render
            GlStateManager.func_179129_p();
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
            GlStateManager.func_179098_w();
            //Picture
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            // Alpha is liveTicks*0.06 capped at 1: fully opaque until about 17 ticks remain, then
            // linear, so 10 ticks left gives 0.6.
            GlStateManager.func_179131_c(1, 1, 1, Math.min(liveTicks * 0.06F, 1));
            // The whole texture is used, with no animation frames.
            double co = 0;
            double co2 = 1;
            mc.func_110434_K().func_110577_a(PARTICLE);
            buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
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

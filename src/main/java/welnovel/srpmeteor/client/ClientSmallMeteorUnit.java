/*
 * Simulates and draws a background shooting star that moves only along +Z while sinking at a
 * shallow angle, shown as a pulsing flat tip and a long tail that each fade in and out.
 * Constructor rolls fix size, lifetime, how long the tip lasts, tint, speed and descent angle;
 * update applies one tick of motion and render draws from the values it left. The tip and tail run
 * on separate timelines derived from liveTicks, maxLiveTime and liveTip, each mapped to a status
 * falling from 1 to 0 that drives both fade and animation frame.
 */
package welnovel.srpmeteor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class ClientSmallMeteorUnit extends ClientVisualUnit {
    public int dimID;
    public float size;
    public byte color;
    public byte vector;
    public float speed;
    public boolean render = false;
    public int liveTip;
    public int maxLiveTime;

    private static final ResourceLocation TIP = new ResourceLocation("srpmeteor", "textures/misc/meteor_tip.png");
    private static final ResourceLocation TAIL = new ResourceLocation("srpmeteor", "textures/misc/meteor_tail.png");

    public ClientSmallMeteorUnit(double x, double y, double z, int dimID) {
        super(x, y, z);
        // Size in [0.9, 2.4); lifetime is 50 plus (0..4)*4*size truncated, so 50 to 88 ticks.
        size = random.nextFloat() * 1.5F + 0.9F;
        liveTicks = (int) (random.nextInt(5) * 4 * size) + 50;
        maxLiveTime = liveTicks;
        // The tip shows while liveTicks stays above liveTip, i.e. for the first 25 to 65 ticks: a
        // lifetime of 74 and a roll of 2 give liveTip 29, so 45 ticks of tip. When liveTip is zero
        // or below, the tip lasts the whole life.
        liveTip = liveTicks - random.nextInt(5) * 10 - 25;
        this.dimID = dimID;
        speed = random.nextFloat() * 1.3F + 0.8F;
        // Tint roll 0..8: values 0 to 4 pick a colour in render, 5 to 8 all fall to white.
        color = (byte) random.nextInt(9);
        // Angle roll 0..6: 0 and 1 select their own descent and tilt, 2 to 6 share the default.
        vector = (byte) random.nextInt(7);
    }

    @Override
    public void update(Minecraft minecraft) {
        // Only the dimension is checked here, with no distance limit.
        render = dimID == minecraft.field_71439_g.field_71093_bK;
        // x never changes, so only Y and Z keep previous values for interpolation.
        preY = y;
        preZ = z;
        liveTicks--;
        // Each tick the meteor drops speed times the sine of 12, 8 or 10 degrees and advances
        // speed blocks along +Z; at speed 1.5 and 10 degrees that is about 0.26 down per 1.5
        // forward.
        switch (vector) {
            case 0:
                y -= Math.sin(Math.toRadians(12)) * speed;
                break;
            case 1:
                y -= Math.sin(Math.toRadians(8)) * speed;
                break;
            default:
                y -= Math.sin(Math.toRadians(10)) * speed;
                break;
        }
        z += speed;
    }

    @Override
    public void render(Minecraft mc, int ticks, float partialTicks) {
        if (render) {
            double objY = preY + (y - preY) * partialTicks;
            double objZ = preZ + (z - preZ) * partialTicks;
            GlStateManager.func_179094_E();
            GlStateManager.func_179123_a();
            // Y relative to the camera is clamped to at least 30, so the meteor is never drawn
            // lower than 30 blocks above the viewer; no rotation toward the camera is applied.
            GlStateManager.func_179137_b(x - mc.func_175598_ae().field_78730_l, Math.max(objY - mc.func_175598_ae().field_78731_m + 1.5D, 30), objZ - mc.func_175598_ae().field_78728_n);

            //Render
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
            GlStateManager.func_179140_f();
            GlStateManager.func_179129_p();
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
            GlStateManager.func_179098_w();
            //Picture
            switch (vector) {
                case 0:
                    GlStateManager.func_179114_b(8, 1.0F, 0.0F, 0.0F);
                    break;
                case 1:
                    GlStateManager.func_179114_b(6, 1.0F, 0.0F, 0.0F);
                    break;
                default:
                    GlStateManager.func_179114_b(3, 1.0F, 0.0F, 0.0F);
                    break;
            }
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            // liveTimeTip counts down from maxLiveTime - liveTip to 0, so statusTip runs from 1 to
            // 0 over the tip's life.
            int liveTimeTip = this.liveTicks - liveTip;
            int maxLiveTimeTip = maxLiveTime - liveTip;
            if (liveTimeTip > 0) {
                float statusTip = liveTimeTip / (float) maxLiveTimeTip;
                // sin(status*π)*1.3 clamped to 0..1 fades in, holds full over the middle and fades
                // out: status 0.5 gives 1.3, clamped to 1; status 0.1 gives about 0.40.
                float fade = Math.max(Math.min(MathHelper.func_76126_a(statusTip * 3.1415F) * 1.3F, 1), 0);
                switch (color) {
                    case 0://Yellow
                        GlStateManager.func_179131_c(1, 1, 0.7F, fade);
                        break;
                    case 1://Cyan
                        GlStateManager.func_179131_c(0.7F, 1, 1, fade);
                        break;
                    case 2://Fuchsia
                        GlStateManager.func_179131_c(1, 0.7F, 1, fade);
                        break;
                    case 3://Gray
                        GlStateManager.func_179131_c(0.8F, 0.8F, 0.8F, fade);
                        break;
                    case 4://LightGreen
                        GlStateManager.func_179131_c(0.8F, 1, 0.8F, fade);
                        break;
                    default://White
                        GlStateManager.func_179131_c(1, 1, 1, fade);
                        break;
                }
                // Four animation columns of width 0.25 are picked from status; status 1.0 would
                // give 1.0 and is clamped to the last column at 0.75, while status 0.6 gives 0.5
                // to 0.75.
                double co = Math.min(((int) (statusTip / 0.25F)) * 0.25D, 0.75D);
                double co2 = co + 0.25D;
                //TIP
                mc.func_110434_K().func_110577_a(TIP);
                buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                //Calculate
                double tipSize = size * fade + MathHelper.func_76126_a((ticks + partialTicks) * 0.2F) * size * 0.1F;
                buffer.func_181662_b(-tipSize, 0, -tipSize).func_187315_a(co, 0).func_181675_d();
                buffer.func_181662_b(tipSize, 0, -tipSize).func_187315_a(co, 1).func_181675_d();
                buffer.func_181662_b(tipSize, 0, tipSize).func_187315_a(co2, 1).func_181675_d();
                buffer.func_181662_b(-tipSize, 0, tipSize).func_187315_a(co2, 0).func_181675_d();
                tessellator.func_78381_a();
            }

            // The tail starts once liveTicks drops below maxLiveTime - 5, i.e. on the sixth
            // update, and runs until death, with statusTail falling from just under 1 to 0.
            if (maxLiveTime - 5 > liveTicks) {
                float statusTail = liveTicks / (float) (this.maxLiveTime - 5);
                float fade = Math.max(Math.min(MathHelper.func_76126_a(statusTail * 3.1415F) * 1.15F, 1), 0);
                switch (color) {
                    case 0:
                        // Tail tints are paler than the tip's for the same roll.
                        GlStateManager.func_179131_c(1, 1, 0.9F, fade);
                        break;
                    case 1:
                        GlStateManager.func_179131_c(0.9F, 1, 1, fade);
                        break;
                    case 2:
                        GlStateManager.func_179131_c(1, 0.9F, 1, fade);
                        break;
                    case 3:
                        GlStateManager.func_179131_c(0.9F, 0.9F, 0.9F, fade);
                        break;
                    case 4:
                        GlStateManager.func_179131_c(0.9F, 1, 0.9F, fade);
                        break;
                    default:
                        GlStateManager.func_179131_c(1, 1, 1, fade);
                        break;
                }
                // Ten animation rows of height 0.1, the last clamped to start at 0.9.
                double co = Math.min(((int) (statusTail / 0.1F)) * 0.1D, 0.9D);
                double co2 = co + 0.1D;
                //TAIL
                GlStateManager.func_179137_b(0, 0.1D, -size * 0.25D);
                mc.func_110434_K().func_110577_a(TAIL);
                buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                //Calculate
                double tailSize = size * 0.25D;
                // The tail reaches from +tailSize forward to -tailSize*tailLen back, a length that
                // scales with size squared: size 2 at full fade gives half-width 0.5 and a far end
                // at z = -50.
                double tailLen = 50F * size * fade;
                buffer.func_181662_b(-tailSize, 0.0D, -(tailSize * tailLen)).func_187315_a(0, co2).func_181675_d();
                buffer.func_181662_b(tailSize, 0.0D, -(tailSize * tailLen)).func_187315_a(0, co).func_181675_d();
                buffer.func_181662_b(tailSize, 0.0D, tailSize).func_187315_a(1, co).func_181675_d();
                buffer.func_181662_b(-tailSize, 0.0D, tailSize).func_187315_a(1, co2).func_181675_d();
                tessellator.func_78381_a();
            }
            //Return
            GlStateManager.func_179098_w();
            GlStateManager.func_179084_k();
            GlStateManager.func_179089_o();
            GlStateManager.func_179145_e();
            GlStateManager.func_179099_b();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean delete() {
        return liveTicks < 1;
    }
}

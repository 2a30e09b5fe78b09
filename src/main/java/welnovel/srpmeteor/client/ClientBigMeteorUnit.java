/*
 * Client-side visual of a big meteor: update moves it and drives the impact effects, and render
 * draws it at the interpolated position. liveTicks is the clock both use. Above 200 the meteor
 * falls, spawning trail units and shaking the camera; at exactly 200 it spawns impact units; below
 * 200 it counts down an aftermath while the shake fades. delete reports it finished at 0, and
 * render draws only when update found the player in the meteor's dimension.
 */
package welnovel.srpmeteor.client;

import com.dhanantry.scapeandrunparasites.client.model.entity.misc.ModelMeteor;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityMeteor;

import welnovel.srpmeteor.SRPMeteor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class ClientBigMeteorUnit extends ClientVisualUnit {

    public static ModelMeteor model = new ModelMeteor();

    public int dimID;
    public boolean render = false;
    public static final ResourceLocation TEXTURES = new ResourceLocation("srparasites",
            "textures/entity/projectile/meteor.png");
    private static final ResourceLocation TAIL = new ResourceLocation("srpmeteor",
            "textures/misc/meteor_impact_tail.png");
    private static final ResourceLocation EXPLOSION = new ResourceLocation("srpmeteor",
            "textures/misc/meteor_impact.png");
    private static final ResourceLocation EXPLOSION_CIRCLE = new ResourceLocation("srpmeteor",
            "textures/misc/meteor_impact_circle.png");

    /**
     * Starts height blocks up and height*1.724 back on z, with one flight tick per 0.87 blocks of
     * height plus 200 aftermath ticks. Example: height 87 gives liveTicks 300, and about 100 steps
     * of -0.87 y and +1.5 z bring it back near the given point, since 87*1.724 is about 150.
     */
    public ClientBigMeteorUnit(double x, double y, double z, float height, int dimID) {
        super(x, y+height, z-height*1.724f);
        this.liveTicks = (int)(height/0.87f)+200;
        this.dimID = dimID;
    }

    /**
     * Inverse of the height constructor: liveTime-200 flight ticks, with the start offset by those
     * ticks times the per-tick step. For example, 300 starts 87 up and 150 back.
     */
    public ClientBigMeteorUnit(double x, double y, double z, int dimID, int liveTime) {
        super(x, y + (liveTime - 200) * 0.87f, z - (liveTime - 200) * 1.5f);
        this.liveTicks = liveTime;
        this.dimID = dimID;
    }

    /**
     * Only the 200 post-flight ticks, so no flight steps run.
     */
    public ClientBigMeteorUnit(double x, double y, double z, int dimID) {
        super(x, y, z);
        this.liveTicks = 200;
        this.dimID = dimID;
    }

    @Override
    public void update(Minecraft mc) {
        EntityPlayerSP player = mc.field_71439_g;
        this.render = this.dimID == player.field_71093_bK;
        // Saved before moving so render can interpolate. x never changes, so it needs no previous
        // value.
        this.preY = this.y;
        this.preZ = this.z;
        this.liveTicks--;
        // The decrement comes first: a unit started at 300 flies on counts 299 to 201 and reaches
        // the impact branch at 200.
        if(this.liveTicks > 200) {
            // Type 2 unit at a random point within 1.5 blocks of the meteor on x and y, raised by
            // 2.
            SRPMeteor.proxy.createVisualUnit(2, this.x+(random.nextFloat()-0.5f)*3f,
                    this.y+(random.nextFloat()-0.5f)*3f+2, this.z, this.dimID);
            this.z+=1.5;
            this.y-=0.87f;
            if(render) {
                // Strength comes from EntityMeteor.getDistancePack with range 100. Only a positive
                // value jitters the view angles, by up to half of it, and the last two by 1.3
                // times that.
                float str = EntityMeteor.getDistancePack(
                        new BlockPos(this.x, this.y, this.z), player.func_180425_c(), 100);
                if(str > 0) {
                    player.field_70726_aT+=(random.nextFloat()-0.5f)*str;
                    player.field_71109_bG+=(random.nextFloat()-0.5f)*str;
                    player.field_70759_as+=(random.nextFloat()-0.5f)*str*1.3f;
                    player.field_70125_A+=(random.nextFloat()-0.5f)*str*1.3f;
                }
            }
        } else if(this.liveTicks == 200) {
            // Runs on one tick only: a type 3 unit, plus 15 to 21 type 5 units with x and z values
            // in ±0.8 and a y value from 1.5 to 1.7.
            SRPMeteor.proxy.createVisualUnit(3, this.x, this.y, this.z, this.dimID);
            int count = random.nextInt(7)+15;
            for(int i = 0; i < count; i++) {
                SRPMeteor.proxy.createVisualUnit(5, this.x, this.y, this.z, this.dimID,
                        (random.nextDouble()-0.5)*1.6f, random.nextDouble()*0.2+1.5,
                        (random.nextDouble()-0.5)*1.6f);
            }
        } else {
            if(render) {
                // Range 250 and 2.7 times the jitter, scaled by min(liveTicks*0.02, 1). The shake
                // stays full until 50 ticks remain and then falls linearly, so it is at half
                // strength at 25.
                float str = EntityMeteor.getDistancePack(new BlockPos(this.x, this.y, this.z),
                        player.func_180425_c(), 250)*Math.min((this.liveTicks)*0.02f, 1);
                if(str > 0) {
                    player.field_70726_aT+=(random.nextFloat()-0.5f)*str*2.7f;
                    player.field_71109_bG+=(random.nextFloat()-0.5f)*str*2.7f;
                    player.field_70759_as+=(random.nextFloat()-0.5f)*str*2.7f;
                    player.field_70125_A+=(random.nextFloat()-0.5f)*str*2.7f;
                }
            }
        }
    }

    @Override
    public void render(Minecraft mc, int ticks, float partialTicks) {
        if(render) {
            double objY = this.preY+(this.y-this.preY)*partialTicks;
            double objZ = this.preZ+(this.z-this.preZ)*partialTicks;

            double renderX = this.x-mc.func_175598_ae().field_78730_l;
            double renderY = objY-mc.func_175598_ae().field_78731_m+1.5;
            double renderZ = objZ-mc.func_175598_ae().field_78728_n;
            // Beyond render distance (chunks*16-3 blocks), the meteor is pulled in along the view
            // line and shrunk by the same factor, keeping its apparent size. Example: 12 chunks
            // gives 189, so at 378 blocks the scale is 0.5 and it is drawn at 189 blocks, half
            // size.
            int maxDistance = mc.field_71474_y.field_151451_c*16-3;
            double distance = Math.sqrt(renderX*renderX+renderY*renderY+renderZ*renderZ);
            float scale = 1;
            if(distance > maxDistance) {
                scale = (float)(maxDistance/distance);
                renderX*=scale;
                renderY*=scale;
                renderZ*=scale;
            }

            GlStateManager.func_179094_E();
            GlStateManager.func_179123_a();
            GlStateManager.func_179137_b(renderX, renderY, renderZ);
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);

            // Full lightmap brightness with lighting off makes the meteor and effects look
            // self-lit.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
            GlStateManager.func_179140_f();
            GlStateManager.func_179131_c(1, 1, 1, 1);
            // Flips x and y, the usual setup for entity models. The distance scale follows.
            GlStateManager.func_179152_a(-1, -1, 1);
            GlStateManager.func_179152_a(scale, scale, scale);
            float ageInTicks = ticks+partialTicks;

            if(this.liveTicks > 200) {
                mc.func_110434_K().func_110577_a(TEXTURES);

                try {
                    // Cosine waves at different speeds swing the tentacle joints about x out of
                    // phase. A second set offsets the body parts on y.
                    float f1 = MathHelper.func_76134_b(ageInTicks * 0.21109599f) * 0.51642990f;
                    float f2 = MathHelper.func_76134_b(ageInTicks * 0.10975879f) * 0.722022F;
                    float f3 = MathHelper.func_76134_b(ageInTicks * 0.15110986f) * 0.619758840f;

                    model.taclejointJ.field_78795_f = -f2;
                    model.taclejointJ_1.field_78795_f = f2;
                    model.taclejointJ_2.field_78795_f = -f1;
                    model.taclejointJ_3.field_78795_f = f3;
                    model.taclejointJ_4.field_78795_f = f2;
                    model.taclejointJ_5.field_78795_f = -f3;

                    model.taclejointC.field_78795_f = f3;
                    model.taclejointC_1.field_78795_f = -f1;
                    model.taclejointC_2.field_78795_f = f3;
                    model.taclejointC_3.field_78795_f = -f2;
                    model.taclejointC_4.field_78795_f = -f1;
                    model.taclejointC_5.field_78795_f = f2;

                    model.taclejointH.field_78795_f = f1;
                    model.taclejointH_1.field_78795_f = -f2;
                    model.taclejointH_2.field_78795_f = -f3;
                    model.taclejointH_3.field_78795_f = f2;
                    model.taclejointH_4.field_78795_f = -f1;
                    model.taclejointH_5.field_78795_f = f2;

                    model.taclejointE.field_78795_f = f1;
                    model.taclejointE_1.field_78795_f = -f2;
                    model.taclejointE_2.field_78795_f = f1;
                    model.taclejointE_3.field_78795_f = -f3;
                    model.taclejointE_4.field_78795_f = f1;
                    model.taclejointE_5.field_78795_f = -f2;

                    model.taclejointF.field_78795_f = -f3;
                    model.taclejointF_1.field_78795_f = -f2;
                    model.taclejointF_2.field_78795_f = f1;
                    model.taclejointF_3.field_78795_f = -f3;
                    model.taclejointF_4.field_78795_f = f2;
                    model.taclejointF_5.field_78795_f = f2;


                    f1 = MathHelper.func_76134_b(ageInTicks * 0.159860F) * 0.18429872F;
                    f2 = MathHelper.func_76134_b(ageInTicks * 0.186F) * 0.249872F;
                    f3 = MathHelper.func_76134_b(ageInTicks * 0.13986F) * 0.218872F;
                    float f4 = MathHelper.func_76134_b(ageInTicks * 0.143096F) * 0.1429872F;
                    float f5 = MathHelper.func_76134_b(ageInTicks * 0.119758785F) * 0.20872F;
                    float f6 = MathHelper.func_76134_b(ageInTicks * 0.13986F) * 0.219758870F;

                    model.bm.field_82908_p = 0.5f*f1;
                    model.b1.field_82908_p = f2;
                    model.b2.field_82908_p = f3;
                    model.b3.field_82908_p = f4;
                    model.b4.field_82908_p = f6;
                    model.b5.field_82908_p = f5;
                    model.b6.field_82908_p = f5;
                    model.b8.field_82908_p = f6;
                    model.b9.field_82908_p = f2;
                    model.b10.field_82908_p = f3;

                    // Any exception while posing or drawing is swallowed, so the effects and the
                    // closing pops still run.
                    model.mainbody.func_78785_a(0.0625F);
                } catch (Exception ignored) { }
            }

            //explosions
            GlStateManager.func_179129_p();
            // Culling off shows quads from both sides. 770, 771 is standard source-alpha blending.
            GlStateManager.func_179147_l();
            GlStateManager.func_179112_b(770, 771);
            GlStateManager.func_179098_w();
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();

            // Size is 5-liveTicks/50, which is above 1 only below 200, so nothing is drawn in
            // flight. Example: 100 gives size 3, a 45-block half-width ring and, after *9, a burst
            // 27 wide each side and 54 tall.
            float size = 5.0f-this.liveTicks/50.0f;
            if(size > 1) {
                // Integer division gives the frame, and each frame is a 0.1-tall texture band: at
                // 100 it is frame 3, v from 0.3 to 0.4. Alpha fades over the last 30 ticks.
                int frame = this.liveTicks/30;
                float multi = size*15.0f;
                GlStateManager.func_179131_c(1, 1, 1, Math.min(this.liveTicks/30.0f, 1));

                double co = 0, co2 = 1;

                // Flat ring on y=0, spun by liveTicks degrees. Mode 7 draws quads.
                GlStateManager.func_179114_b(this.liveTicks, 0, -0.2f, 0.0F);
                mc.func_110434_K().func_110577_a(EXPLOSION_CIRCLE);
                buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                buffer.func_181662_b(-multi, 0, -multi).func_187315_a(0, co2).func_181675_d();
                buffer.func_181662_b(multi, 0, -multi).func_187315_a(0, co).func_181675_d();
                buffer.func_181662_b(multi, 0, multi).func_187315_a(1, co).func_181675_d();
                buffer.func_181662_b(-multi, 0, multi).func_187315_a(1, co2).func_181675_d();
                tessellator.func_78381_a();

                // Undoes the ring spin, then flips and turns by the viewer's yaw so the burst quad
                // faces the camera.
                GlStateManager.func_179114_b(this.liveTicks, 0, 0.2f, 0.0F);
                GlStateManager.func_179114_b(180, 1, 0, 0);
                GlStateManager.func_179114_b(mc.func_175598_ae().field_78735_i, 0, -1, 0);
                buffer = tessellator.func_178180_c();
                co = frame*0.1f;
                co2 = (frame+1)*0.1f;
                mc.func_110434_K().func_110577_a(EXPLOSION);
                buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                size*=9;
                buffer.func_181662_b(-size, 0, 0).func_187315_a(0, co2).func_181675_d();
                buffer.func_181662_b(size, 0, 0).func_187315_a(1, co2).func_181675_d();
                buffer.func_181662_b(size, size*2, 0).func_187315_a(1, co).func_181675_d();
                buffer.func_181662_b(-size, size*2, 0).func_187315_a(0, co).func_181675_d();
                tessellator.func_78381_a();

                // Reverses yaw and flip in opposite order, so the tail starts from the same
                // orientation whether or not the burst drew.
                GlStateManager.func_179114_b(mc.func_175598_ae().field_78735_i, 0, 1, 0);
                GlStateManager.func_179114_b(180, 1, 0, 0);
            }

            //fire tail
            double tailLen = 15*Math.min((this.liveTicks-160)*0.025f, 1.0);
            // Length 15 in flight, shrinking after impact: 7.5 at liveTicks 180, and at 160 or
            // below it is skipped.
            if(tailLen > 0) {
                GlStateManager.func_179114_b(30, 1, 0, 0);
                GlStateManager.func_179114_b(180, 1, 0, 0);
                size = 4;
                // Cycles five 0.2-tall texture bands on the shared tick counter.
                int frame = ticks%5;
                double co = frame * 0.2f;
                double co2 = (frame+1) * 0.2f;

                GlStateManager.func_179109_b(0, 2, -5);
                mc.func_110434_K().func_110577_a(TAIL);
                buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                buffer.func_181662_b(-size, 0, -(size*tailLen)).func_187315_a(0, co2).func_181675_d();
                buffer.func_181662_b(size, 0, -(size*tailLen)).func_187315_a(0, co).func_181675_d();
                buffer.func_181662_b(size, 0, size).func_187315_a(1, co).func_181675_d();
                buffer.func_181662_b(-size, 0, size).func_187315_a(1, co2).func_181675_d();
                tessellator.func_78381_a();

                // A second copy turned 90 degrees about z crosses the first.
                GlStateManager.func_179114_b(90, 0, 0, 1);
                buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                buffer.func_181662_b(-size, 0, -(size*tailLen)).func_187315_a(0, co2).func_181675_d();
                buffer.func_181662_b(size, 0, -(size*tailLen)).func_187315_a(0, co).func_181675_d();
                buffer.func_181662_b(size, 0, size).func_187315_a(1, co).func_181675_d();
                buffer.func_181662_b(-size, 0, size).func_187315_a(1, co2).func_181675_d();
                tessellator.func_78381_a();
            }

            // Restores state in reverse of the setup, so nothing leaks into later rendering.
            GlStateManager.func_179089_o();
            GlStateManager.func_179084_k();
            GlStateManager.func_179098_w();
            GlStateManager.func_179145_e();
            GlStateManager.func_179099_b();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean delete() {
        return this.liveTicks < 1;
    }
}

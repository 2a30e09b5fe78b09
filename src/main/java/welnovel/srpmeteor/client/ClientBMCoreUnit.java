/*
 * Redraws the big meteor's main body at a fixed point as a client-side visual for a limited number
 * of ticks. update sets the render flag by comparing dimID with a value read from the Minecraft
 * instance, and counts liveTicks down once per call. render draws only while that flag is set,
 * reusing the static texture and model held by ClientBigMeteorUnit. delete reports the unit
 * finished once liveTicks drops below 1.
 */
package welnovel.srpmeteor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;

/**
 * Client-only core of a big meteor, left at the impact point while the explosion plays.
 */
public class ClientBMCoreUnit extends ClientVisualUnit {
    public int dimID;
    /**
     * Starts false, so a frame drawn before the first update shows nothing.
     */
    public boolean render = false;

    public ClientBMCoreUnit(double x, double y, double z, int dimID) {
        super(x, y, z);
        // Lasts the 200 impact ticks of the big meteor that made it.
        liveTicks = 200;
        this.dimID = dimID;
    }

    @Override
    public void update(Minecraft minecraft) {
        render = dimID == minecraft.field_71439_g.field_71093_bK;
        liveTicks--;
    }

    @Override
    public void render(Minecraft mc, int ticks, float partialTicks) {
        if (render) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179123_a();
            GlStateManager.func_179137_b(x - mc.func_175598_ae().field_78730_l, y - mc.func_175598_ae().field_78731_m + 1.5D, z - mc.func_175598_ae().field_78728_n);
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);

            //Render
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
            GlStateManager.func_179140_f();
            GlStateManager.func_179131_c(1, 1, 1, 1);
            GlStateManager.func_179152_a(-1, -1, 1);
            // The core has no model or texture of its own; it reuses the static ones of
            // ClientBigMeteorUnit, so changing those changes the core too.
            mc.func_110434_K().func_110577_a(ClientBigMeteorUnit.TEXTURES);
            ClientBigMeteorUnit.model.mainbody.func_78785_a(0.0625F);
            //Return
            GlStateManager.func_179145_e();
            GlStateManager.func_179099_b();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean delete() {
        // From 200, the 200th update brings liveTicks to 0 and this turns true; after 199 updates
        // it is still 1.
        return liveTicks < 1;
    }
}

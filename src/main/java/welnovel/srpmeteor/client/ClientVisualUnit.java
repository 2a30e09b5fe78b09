/*
 * Holds the common state of client effect units: current and previous positions for interpolation,
 * a tick lifetime and one shared Random. Subclasses override update, render and delete; update and
 * render do nothing by default.
 */
package welnovel.srpmeteor.client;

import java.util.Random;

import net.minecraft.client.Minecraft;

public abstract class ClientVisualUnit {
    //Livetime infos
    public int liveTicks;
    public double x;
    public double y;
    public double z;
    public double preX;
    public double preY;
    public double preZ;
    public static Random random = new Random();

    public ClientVisualUnit(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.preX = x;
        this.preY = y;
        this.preZ = z;
    }

    public void render(Minecraft mc, int ticks, float partialTicks) {
    }

    public void update(Minecraft minecraft) {
    }

    public abstract boolean delete();
}

// Stand-in for Minecraft 1.12.2's GlStateManager: a renderer, so every call draws nothing. Like
// the real one it caches whether 2D texturing is on, which popAttrib does not restore.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static boolean texture2D = true;

    public static void func_179094_E() {}

    public static void func_179121_F() {}

    public static void func_179123_a() {}

    public static void func_179099_b() {}

    public static void func_179137_b(double x, double y, double z) {}

    public static void func_179109_b(float x, float y, float z) {}

    public static void func_179114_b(float angle, float x, float y, float z) {}

    public static void func_179152_a(float x, float y, float z) {}

    public static void func_179131_c(float red, float green, float blue, float alpha) {}

    public static void func_179129_p() {}

    public static void func_179089_o() {}

    public static void func_179147_l() {}

    public static void func_179084_k() {}

    public static void func_179112_b(int source, int destination) {}

    public static void func_179098_w() {
        texture2D = true;
    }

    public static void func_179090_x() {
        texture2D = false;
    }

    public static void func_179140_f() {}

    public static void func_179145_e() {}
}

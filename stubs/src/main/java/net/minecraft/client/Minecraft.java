// Stand-in for Minecraft 1.12.2's client: its player, settings, render manager, texture manager
// and the screen it shows; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    private final RenderManager renderManager = new RenderManager();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** displayGuiScreen: the screen builds its buttons. */
    public void func_147108_a(GuiScreen screen) {
        screen.func_73866_w_();
    }
}

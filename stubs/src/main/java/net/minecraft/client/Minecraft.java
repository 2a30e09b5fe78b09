// Stand-in for Minecraft 1.12.2's client: its player, settings, render manager, texture manager,
// the tasks scheduled on its thread and the screen it shows; nothing is drawn.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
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
    private final Thread thread = Thread.currentThread();
    private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ConcurrentLinkedQueue<>();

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

    /** addScheduledTask: runs the task now on the client's thread, else at its next tick. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        if (Thread.currentThread() != thread) {
            ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
            scheduledTasks.add(future);
            return future;
        }
        task.run();
        return Futures.immediateFuture(null);
    }

    public void runScheduledTasks() {
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) task.run();
    }

    /** displayGuiScreen: the screen builds its buttons. */
    public void func_147108_a(GuiScreen screen) {
        // Buttons are not cleared first, unlike Minecraft, so showing a screen twice doubles them;
        // null throws, where Minecraft closes the screen.
        screen.func_73866_w_();
    }
}

// Stand-in host launcher: does FML's and the integrated server's part for one mod and a
// single-player world, and no more. Arguments: [mod class] [game folder].
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.Manifest;

import com.dhanantry.scapeandrunparasites.client.gui.GuiSRPWorldSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    public final Object mod;
    public final Minecraft client;
    public final MinecraftServer server;
    public EntityPlayerMP player;

    /** Loads the mod as FML does (client side), starts the integrated server and logs one player in. */
    public Launcher(String modClassName, File gameDir) throws ReflectiveOperationException, IOException {
        MinecraftForge.EVENT_BUS = new EventBus();
        client = new Minecraft();
        Class<?> modClass = Class.forName(modClassName);
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
            if (field.isAnnotationPresent(SidedProxy.class))
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
        }
        fire(new FMLPreInitializationEvent(new File(gameDir, "config")));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        server = new MinecraftServer(new File(gameDir, "saves/world"));
        FMLCommonHandler.instance().setMinecraftServerInstance(server);
        fire(new FMLServerStartingEvent(server));
        fire(new FMLServerStartedEvent());
        logIn();
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    public void fire(Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                method.invoke(mod, event);
        }
    }

    /** The player stands on the ground at 0, 0 of dimension 0, with the chunks in render distance loaded. */
    public void logIn() {
        WorldServer world = server.func_71218_a(0);
        player = new EntityPlayerMP(world, "Player", 4);
        player.func_70012_b(0.5, World.GROUND + 1, 0.5, 0, 0);
        server.func_184103_al().func_181057_v().add(player);
        world.field_73010_i.add(player);
        world.func_72838_d(player);
        EntityPlayerSP clientPlayer = new EntityPlayerSP(new World(0, null), player.name);
        clientPlayer.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0);
        client.field_71439_g = clientPlayer;
        int range = client.field_71474_y.field_151451_c;
        for (int x = -range; x <= range; x++)
            for (int z = -range; z <= range; z++)
                world.func_72863_F().loadChunk(x, z);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logOut() {
        server.func_184103_al().func_181057_v().remove(player);
        player.field_70170_p.field_73010_i.remove(player);
        player.field_70170_p.field_72996_f.remove(player);
        client.field_71439_g = null;
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    }

    /**
     * One game tick: world time, the server tick with its players' ticks, the client's scheduled
     * tasks, the client player's tick and one frame.
     */
    public void tick() {
        for (WorldServer world : server.worlds.values()) world.setWorldTime(world.func_72820_D() + 1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (EntityPlayerMP serverPlayer : server.func_184103_al().func_181057_v()) {
            serverPlayer.field_70173_aa++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        client.runScheduledTasks();
        EntityPlayerSP clientPlayer = client.field_71439_g;
        if (clientPlayer != null) {
            clientPlayer.field_70173_aa++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, clientPlayer));
            client.func_175598_ae().field_78730_l = clientPlayer.field_70165_t;
            client.func_175598_ae().field_78731_m = clientPlayer.field_70163_u;
            client.func_175598_ae().field_78728_n = clientPlayer.field_70161_v;
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.0F));
        }
    }

    /** Runs a console line; returns false once the game has stopped. */
    public boolean console(String line) throws ReflectiveOperationException, IOException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("stop")) {
            stop();
            return false;
        } else if (words[0].equals("relog")) {
            logOut();
            logIn();
        } else if (words[0].equals("worldsettings")) {
            GuiScreen screen = new GuiSRPWorldSettings();
            client.func_147108_a(screen);
            System.out.println("World settings buttons: " + String.join(", ", screen.field_146292_n.stream().map(button -> button.field_146126_j).toList()));
        } else if (words[0].equals("time") && words.length == 3 && (words[1].equals("set") || words[1].equals("add"))) {
            try {
                long value = Long.parseLong(words[2]);
                for (WorldServer world : server.worlds.values())
                    world.setWorldTime(words[1].equals("set") ? value : world.func_72820_D() + value);
                System.out.println("Set the time to " + server.func_71218_a(0).func_72820_D());
            } catch (NumberFormatException e) {
                System.out.println("Invalid number: " + words[2]);
            }
        } else if (!words[0].isEmpty()) {
            server.executeCommand(server, line);
        }
        return true;
    }

    public void stop() throws ReflectiveOperationException, IOException {
        fire(new FMLServerStoppingEvent());
        server.saveAllWorlds();
    }

    /**
     * Does what the host's loader does before the game starts: boots Mixin on the client side
     * with the configs that the manifests on the class path name (MixinConfigs), goes to its
     * default phase, and runs the game through the launcher's class loader.
     */
    public static void main(String[] args) throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        String modClassName = args.length > 0 ? args[0] : "welnovel.srpmeteor.SRPMeteor";
        ClassLoader game = new LauncherClassLoader(Launcher.class.getClassLoader(),
                ((LauncherMixinService) MixinService.getService()).transformer, Launcher.class.getName(), modClassName);
        Thread.currentThread().setContextClassLoader(game);
        game.loadClass(Launcher.class.getName()).getMethod("run", String.class, File.class, BlockingQueue.class)
                .invoke(null, modClassName, new File(args.length > 1 ? args[1] : "run"), lines);
    }

    /** Runs the game 20 ticks a second, with the console lines as they come, until it stops. */
    public static void run(String modClassName, File gameDir, BlockingQueue<String> lines) throws Exception {
        Launcher game = new Launcher(modClassName, gameDir);
        while (true) {
            long next = System.currentTimeMillis() + 50;
            for (String line; (line = lines.poll()) != null; )
                if (!game.console(line)) return;
            game.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }
}

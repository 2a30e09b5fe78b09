/*
 * Starts the mod in a fresh game folder with the settings back at their defaults. The static block
 * records the value of each public static non-final field of four settings classes when this class
 * is first used. start writes every recorded value back before creating the Launcher, so settings
 * changed by an earlier test do not carry over. ticks and out are the helpers the tests use to
 * advance the game and capture what it prints.
 */
package welnovel.srpmeteor;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPWorldEntitySpawner;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welnovel.srpmeteor.config.SRPMeteorConfig;

/**
 * Test helper: starts the mod through the host launcher in a fresh game folder, with the
 * settings' statics back at their defaults.
 */
public final class Games {
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        // getFields returns only public fields, so reading them reflectively is not expected to
        // fail.
        for (Class<?> settings : List.of(SRPMeteorConfig.class, SRPConfigSystems.class, SRPConfigWorld.class, SRPWorldEntitySpawner.class))
            for (Field field : settings.getFields())
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    try {
                        DEFAULTS.put(field, field.get(null));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
    }

    public static Launcher start(File dir) throws Exception {
        for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet())
            entry.getKey().set(null, entry.getValue() instanceof String[] list ? list.clone() : entry.getValue());
        return new Launcher(SRPMeteor.class.getName(), dir);
    }

    public static void ticks(Launcher game, int count) {
        for (int i = 0; i < count; i++) game.tick();
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, so tests can pass calls that declare
     * them.
     */
    public interface Action {
        void run() throws Exception;
    }

    /** What the action prints. */
    public static String out(Action action) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so every println reaches the buffer right away.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            // System.out is restored even when the action throws.
            System.setOut(old);
        }
        return bytes.toString();
    }
}

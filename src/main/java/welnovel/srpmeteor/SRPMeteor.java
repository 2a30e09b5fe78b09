/*
 * Forge entry point for the mod, forwarding each lifecycle event to the sided proxy with extra
 * work around it. At init it switches off the Scape and Run: Parasites meteor settings and merges
 * its own evolution start-phase list into that mod's list. A single MeteorEventHandler is put on
 * the Forge event bus once a server has started and taken off as it stops, so meteorEvent is
 * non-null only while a server runs.
 */
package welnovel.srpmeteor;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPWorldEntitySpawner;

import welnovel.srpmeteor.command.SRPMCommand;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.event.EventMeteorFall;
import welnovel.srpmeteor.event.EventUnit;
import welnovel.srpmeteor.event.MeteorEventHandler;
import welnovel.srpmeteor.proxy.CommonProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

@Mod(modid = SRPMeteor.MODID, name = SRPMeteor.NAME, version = SRPMeteor.VERSION, dependencies = SRPMeteor.DEPENDENCIES)
public class SRPMeteor {

    public static final String MODID = "srpmeteor";
    public static final String NAME = "Scape and Run: Parasites Meteor";
    public static final String VERSION = "1.10.7";
    public static final String DEPENDENCIES = "required-after:srparasites@[1.10,)";

    @SidedProxy(clientSide = SRPMeteor.CLIENT, serverSide = SRPMeteor.SERVER)
    public static CommonProxy proxy;

    public static final String CLIENT = "welnovel.srpmeteor.proxy.ClientProxy";

    public static final String SERVER = "welnovel.srpmeteor.proxy.CommonProxy";

    @Mod.Instance
    public static SRPMeteor instance;

    public MeteorEventHandler meteorEvent;
    public static Configuration config;
    /**
     * Defaults to building a new EventMeteorFall on each get().
     */
    public static Supplier<EventUnit> eventCircuit = EventMeteorFall::new;

    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void onInit(FMLInitializationEvent event) {
        proxy.init(event);
        // Runs after proxy.init and overwrites the parasites mod's meteor config: meteors and its
        // spawn trigger off, a negative chance and a very large tick interval.
        SRPConfigWorld.meteorActive = false;
        SRPWorldEntitySpawner.triggerSPAWNING = false;
        SRPConfigWorld.meteorChance = -6.66;
        SRPConfigWorld.meteorTick = 99999999;

        // Merges by the text before the first ';'. Entries from worldsStartPhase come first and
        // always win, and a parasites entry is appended only if no entry already in the list has
        // its key. Since the list grows as it goes, a later parasites entry with a repeated key is
        // dropped too: ours {"0;a"} with theirs {"0;b","1;c","1;d"} gives {"0;a","1;c"}.
        List<String> list = new ArrayList<>(Arrays.asList(SRPMeteorConfig.worldsStartPhase));
        Arrays.stream(SRPConfigSystems.evolutionDimStart).forEach(element -> {
            String key = element.split(";")[0];
            if (list.stream().noneMatch(entry -> entry.split(";")[0].equals(key)))
                list.add(element);
        });

        // The parasites mod reads the merged array from here on.
        SRPConfigSystems.evolutionDimStart = list.toArray(new String[0]);
    }

    @Mod.EventHandler
    public void onPostInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        // Set again on every server start, not only at init.
        SRPConfigWorld.meteorActive = false;
        SRPWorldEntitySpawner.triggerSPAWNING = false;
        event.registerServerCommand(new SRPMCommand());
    }

    @Mod.EventHandler
    public void onServerStarted(FMLServerStartedEvent event) {
        // The null check stops a second handler being registered. Stopping clears the field, so
        // the next server start registers a fresh handler.
        if (meteorEvent == null) {
            meteorEvent = new MeteorEventHandler();
            MinecraftForge.EVENT_BUS.register(meteorEvent);
        }
        proxy.serverStarted(event);
    }

    @Mod.EventHandler
    public void onServerStopping(FMLServerStoppingEvent event) {
        if (meteorEvent != null) {
            MinecraftForge.EVENT_BUS.unregister(meteorEvent);
            meteorEvent = null;
        }
        proxy.serverStopping(event);
    }
}

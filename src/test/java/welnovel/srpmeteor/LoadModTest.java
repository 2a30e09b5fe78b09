/*
 * Checks the mod's start-up steps. Pre-init writes a config file whose edited values are read back
 * within their ranges, and replaces a file with another version header by the defaults. Init
 * switches off the meteor of the Scape and Run: Parasites mod and merges start phases into its
 * list. The client post-init registers the visual handler. The server start registers the command
 * and one meteor handler, and stopping the server removes it.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPWorldEntitySpawner;

import host.Launcher;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.client.ClientSmokeUnit;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.event.MeteorEventHandler;
import welnovel.srpmeteor.proxy.ClientProxy;

class LoadModTest {
    @TempDir
    File dir;

    @Test
    void preInitWritesTheConfigWhoseEditedValuesAreReadBackClamped() throws Exception {
        Games.start(dir);
        Path file = dir.toPath().resolve("config/srpmeteor/SRPMeteorConfig.cfg");
        String text = Files.readString(file);
        // The defaults are 7 for the final day and 1 for countBigMeteor, whose key is written with
        // a leading $.
        assertTrue(text.contains("daySpawnMeteorFinal=7") && text.contains("$countBigMeteor=1"), text);

        Files.writeString(file, text.replace("daySpawnMeteorFinal=7", "daySpawnMeteorFinal=12").replace("$countBigMeteor=1", "$countBigMeteor=5000"));
        Games.start(dir);
        assertEquals(12, SRPMeteorConfig.daySpawnMeteorFinal);
        // 12 is kept as written, while 5000 is clamped to 999.
        assertEquals(999, SRPMeteorConfig.countBigMeteor);
    }

    @Test
    void aConfigOfAnotherVersionIsRewrittenWithTheDefaults() throws Exception {
        Path file = dir.toPath().resolve("config/srpmeteor/SRPMeteorConfig.cfg");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "~CONFIG_VERSION: 1.0\nlogic {\n    daySpawnMeteorFinal=12\n}\n");
        Games.start(dir);
        // The edited 12 is ignored because the version header differs, and the file is rewritten
        // with the default 7.
        assertEquals(7, SRPMeteorConfig.daySpawnMeteorFinal);
        String text = Files.readString(file);
        assertTrue(text.contains("~CONFIG_VERSION: 1.10.7") && text.contains("daySpawnMeteorFinal=7"), text);
    }

    @Test
    void initSwitchesOffTheParasitesMeteorAndPutsThisModsStartPhasesFirstOncePerKey() throws Exception {
        SRPConfigSystems.evolutionDimStart = new String[]{"0;5;0", "7;1;0"};
        Launcher game = Games.start(dir);
        assertFalse(SRPConfigWorld.meteorActive || SRPWorldEntitySpawner.triggerSPAWNING);
        assertTrue(SRPConfigWorld.meteorChance < 0);
        assertEquals(99999999, SRPConfigWorld.meteorTick);
        // The mod's entries for dimensions 0, 1 and -1 come first, each at phase -2. The existing
        // entry for key 0 is dropped because that key is already present, and the entry for 7
        // stays at the end.
        assertArrayEquals(new String[]{"0;-2;400", "1;-2;400", "-1;-2;400", "7;1;0"}, SRPConfigSystems.evolutionDimStart);

        // Post-init on the client registers its handler: a queued unit joins the drawn ones.
        ClientSmokeUnit smoke = new ClientSmokeUnit(0, 80, 0, 0);
        ((ClientProxy) SRPMeteor.proxy).clientVisual.elementsAdds.add(smoke);
        game.tick();
        assertTrue(((ClientProxy) SRPMeteor.proxy).clientVisual.elements.contains(smoke));
    }

    @Test
    void serverStartRegistersTheCommandAndOneMeteorHandlerThatStopUnregisters() throws Exception {
        Launcher game = Games.start(dir);
        assertTrue(Games.out(() -> game.console("srpmeteor info")).startsWith("Status: 0"));
        SRPMeteor mod = (SRPMeteor) game.mod;
        MeteorEventHandler handler = mod.meteorEvent;
        // Firing the start event a second time keeps the same handler rather than adding one.
        game.fire(new FMLServerStartedEvent());
        assertSame(handler, mod.meteorEvent);
        game.tick();
        // The handler counts its ticks, so one game tick gives 1.
        assertEquals(1, handler.tick);

        game.stop();
        assertNull(mod.meteorEvent);
        game.tick();
        // After the stop the field is null and the old handler no longer ticks, so its count stays
        // 1.
        assertEquals(1, handler.tick);
    }
}

package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.config.SRPMeteorConfig;

class ConfigTest {
    @TempDir
    File dir;

    @Test
    void configFileGetsDefaultsAndEditedValuesAreReadBackClamped() throws Exception {
        SRPMeteorConfig.registerConfig(new FMLPreInitializationEvent(dir));
        Path file = dir.toPath().resolve("srpmeteor/SRPMeteorConfig.cfg");
        String text = Files.readString(file);
        assertTrue(text.contains("daySpawnMeteorFinal=7") && text.contains("$countBigMeteor=1"), text);

        Files.writeString(file, text.replace("daySpawnMeteorFinal=7", "daySpawnMeteorFinal=12").replace("$countBigMeteor=1", "$countBigMeteor=5000"));
        SRPMeteorConfig.registerConfig(new FMLPreInitializationEvent(dir));
        assertEquals(12, SRPMeteorConfig.daySpawnMeteorFinal);
        assertEquals(999, SRPMeteorConfig.countBigMeteor);
    }
}

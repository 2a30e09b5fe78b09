package welnovel.srpmeteor.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.Games;
import welnovel.srpmeteor.SRPMeteor;

class MixinGuiSRPWorldSettingsTest {
    @TempDir
    File dir;

    @Test
    void theLauncherAppliesTheMixinSoTheWorldSettingsScreenLosesItsMeteorButton() throws Exception {
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("worldsettings\nstop\n".getBytes()));
        try {
            String out = Games.out(() -> Launcher.main(new String[]{SRPMeteor.class.getName(), dir.getPath()}));
            assertTrue(out.contains("World settings buttons: Done"), out);
            assertFalse(out.contains("Meteor"), out);
        } finally {
            System.setIn(in);
        }
    }
}

package welnovel.srpmeteor.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dhanantry.scapeandrunparasites.client.gui.GuiButtonCycle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class MixinGuiSRPWorldSettingsTest {
    @Test
    void theMixinConfigNamesTheMixinWhoseInjectionDropsTheMeteorButton() throws Exception {
        JsonObject config = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/mixins.srpmeteor.json"))).getAsJsonObject();
        Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString());
        assertEquals(MixinGuiSRPWorldSettings.class, mixin);

        MixinGuiSRPWorldSettings screen = new MixinGuiSRPWorldSettings() {
        };
        GuiButtonCycle meteorBtn = new GuiButtonCycle(0, "Meteor");
        GuiButton done = new GuiButton(1, "Done");
        screen.field_146292_n.addAll(List.of(meteorBtn, done));
        Field shadow = MixinGuiSRPWorldSettings.class.getDeclaredField("meteorBtn");
        shadow.setAccessible(true);
        shadow.set(screen, meteorBtn);
        Method inject = MixinGuiSRPWorldSettings.class.getDeclaredMethod("onInitGui", CallbackInfo.class);
        inject.setAccessible(true);
        inject.invoke(screen, (Object) null);
        assertEquals(List.of(done), screen.field_146292_n);
    }
}

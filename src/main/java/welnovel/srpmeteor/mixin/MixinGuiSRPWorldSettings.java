/*
 * Mixin that runs at the end of the world-settings screen's initGui and takes the shadowed meteor
 * button out of the screen's button list, so the button is neither drawn nor clickable.
 */
package welnovel.srpmeteor.mixin;

import com.dhanantry.scapeandrunparasites.client.gui.GuiButtonCycle;
import com.dhanantry.scapeandrunparasites.client.gui.GuiSRPWorldSettings;

import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiSRPWorldSettings.class)
public abstract class MixinGuiSRPWorldSettings extends GuiScreen {
    @Shadow(remap = false) private GuiButtonCycle meteorBtn;

    @Inject(at = @At("TAIL"), method = "initGui")
    private void onInitGui(CallbackInfo ci) {
        // Injected at TAIL so initGui has already created meteorBtn and added it to the list; the
        // removal has to come after that addition to have any effect.
        this.field_146292_n.remove(meteorBtn);
    }
}

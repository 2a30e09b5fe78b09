// Stand-in for the parasites mod's world settings screen, whose initGui (func_73866_w_) adds its
// meteor button and a Done button.
package com.dhanantry.scapeandrunparasites.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiSRPWorldSettings extends GuiScreen {
    private GuiButtonCycle meteorBtn;

    @Override
    public void func_73866_w_() {
        meteorBtn = new GuiButtonCycle(0, "Meteor");
        field_146292_n.add(meteorBtn);
        field_146292_n.add(new GuiButton(1, "Done"));
    }
}

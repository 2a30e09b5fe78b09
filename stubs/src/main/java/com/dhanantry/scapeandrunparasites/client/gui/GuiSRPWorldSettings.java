// Stand-in for the parasites mod's world settings screen, whose initGui adds its meteor button.
package com.dhanantry.scapeandrunparasites.client.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiSRPWorldSettings extends GuiScreen {
    private GuiButtonCycle meteorBtn;

    @Override
    public void initGui() {
        meteorBtn = new GuiButtonCycle(0, "Meteor");
        field_146292_n.add(meteorBtn);
    }
}

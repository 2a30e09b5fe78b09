// Stand-in for the parasites mod's cycling button.
package com.dhanantry.scapeandrunparasites.client.gui;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonCycle extends GuiButton {
    public GuiButtonCycle(int id, String displayString) {
        super(id, displayString);
    }
}

// Stand-in for Minecraft 1.12.2's GuiButton: a button in a screen's list, with its label; nothing
// draws it.
package net.minecraft.client.gui;

public class GuiButton {
    public String field_146126_j;

    public GuiButton(int id, String displayString) {
        field_146126_j = displayString;
    }
}

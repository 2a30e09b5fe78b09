// Stand-in for Minecraft 1.12.2's GuiButton: a button in a screen's list; nothing draws it.
package net.minecraft.client.gui;

public class GuiButton {
    public GuiButton(int id, String displayString) {
    }
}

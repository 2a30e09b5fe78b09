// Stand-in for Minecraft 1.12.2's GuiButton.
package net.minecraft.client.gui;

public class GuiButton {
    public final int id;
    public final String displayString;

    public GuiButton(int id, String displayString) {
        this.id = id;
        this.displayString = displayString;
    }
}

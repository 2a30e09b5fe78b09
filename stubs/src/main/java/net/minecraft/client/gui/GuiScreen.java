// Stand-in for Minecraft 1.12.2's GuiScreen: its button list, filled by initGui (func_73866_w_).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen {
    public List<GuiButton> field_146292_n = new ArrayList<>();

    public void func_73866_w_() {}
}

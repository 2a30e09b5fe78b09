// Stand-in for Minecraft 1.12.2's ICommandSender: who runs a command and gets its replies.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    void func_145747_a(ITextComponent component);

    boolean func_70003_b(int permissionLevel, String commandName);
}

// Stand-in for Minecraft 1.12.2's (integrated) MinecraftServer: worlds 0, -1 and 1 sharing one
// MapStorage and the time kept in level.dat, the player list, the registered commands, and the console as a command sender of
// permission level 4 that prints what it is sent.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;

public class MinecraftServer implements ICommandSender {
    public final MapStorage mapStorage;
    private final File levelFile;
    public final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    public MinecraftServer(File saveDir) throws IOException {
        mapStorage = new MapStorage(saveDir);
        levelFile = new File(saveDir, "level.dat");
        long time = levelFile.exists() ? NBTTagCompound.readFromFile(levelFile).func_74763_f("Time") : 0;
        for (int dim : new int[]{0, -1, 1}) {
            worlds.put(dim, new WorldServer(dim, mapStorage));
            worlds.get(dim).setWorldTime(time);
        }
    }

    /** Writes the dirty saved data and level.dat with the time, which every dimension shares. */
    public void saveAllWorlds() throws IOException {
        mapStorage.saveAllData();
        NBTTagCompound level = new NBTTagCompound();
        level.func_74772_a("Time", func_71218_a(0).func_72820_D());
        level.writeToFile(levelFile);
    }

    public WorldServer func_71218_a(int dimension) {
        return worlds.get(dimension);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public void registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Runs "name args..." as the sender, telling it when the command is unknown or refused. */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command: " + words[0]));
        } else if (!command.func_184882_a(this, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
        } else {
            try {
                command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (CommandException e) {
                sender.func_145747_a(new TextComponentString(e.getMessage()));
            }
        }
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println(component.getUnformattedText());
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        // Levels above 4 are refused here; Minecraft's server console may run any command.
        return permissionLevel <= 4;
    }
}

// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
    private Server server;
    private File dataFolder;
    /**
     * Sets only server and data folder, unlike Bukkit's fuller init.
     */
    public void init(Server server, File dataFolder){this.server = server;this.dataFolder = dataFolder;}
    public void onLoad(){}
    public void onEnable(){}
    public void onDisable(){}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){return false;}
    public File getDataFolder(){return dataFolder;}
    public Server getServer(){return server;}
}

/*
 * Handles /login and /register for a Bukkit plugin. onLoad opens the FileIO store in the data
 * folder, onEnable registers a Handler listener, and onCommand passes the first argument to the
 * store, turning its numeric result into a chat reply.
 */
package Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    /**
     * Set in onLoad, which must run before any command arrives.
     */
    FileIO IO;

    /**
     * Names logged in during this run; an entry turns a repeated /login into the already-logged-in
     * reply.
     */
    public static ArrayList<String> UserList = new ArrayList<String>();
    /**
     * Names whose op is restored at their next login, which also removes them, or on disable.
     */
    public static ArrayList<String> GMList = new ArrayList<String>();

    @Override
    public void onLoad() {
        super.onLoad();

        IO = new FileIO(getDataFolder());
    }

    @Override
    public void onDisable() {
        super.onDisable();
        // Restores op to names still waiting; the list is not cleared.
        for (String name : GMList) getServer().getOfflinePlayer(name).setOp(true);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        getServer().getPluginManager().registerEvents(new Handler(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no argument, returning false leaves the usage reply to the server.
        if (args.length == 0) return false;
        if (command.getName().equalsIgnoreCase("login")) {
            // Codes: 1 logs in, 0 means no account yet, 2 a wrong password, 3 a server error; any
            // other value sends nothing.
            switch(IO.checkPlayer(sender,args[0])){
                case 1:
                    if (UserList.contains(sender.getName())){
                        sender.sendMessage(ChatColor.YELLOW+"You are already logged in.");
                        break;
                    }
                    UserList.add(sender.getName());
                    if (GMList.contains(sender.getName())){
                        sender.setOp(true);
                        GMList.remove(sender.getName());
                    }
                    sender.sendMessage(ChatColor.UNDERLINE+"You can play now");
                    break;
                case 0:
                    sender.sendMessage(ChatColor.RED+"Please type " + ChatColor.BLUE + "/register " + ChatColor.YELLOW + "<password> " + ChatColor.RED + "to register first!");
                    break;
                case 2:
                    sender.sendMessage(ChatColor.RED+"Wrong Password!");
                    break;
                case 3:
                    sender.sendMessage(ChatColor.GOLD+"Server Error. Please report to GM");
                    break;
                default:
                    break;
            }
        }
        if (command.getName().equalsIgnoreCase("register")) {
            // Codes: 1 created, 0 the name already has an account, 2 a server error.
            switch(IO.setPlayer(sender,args[0])){
                case 1:
                    sender.sendMessage(ChatColor.RED+"Success! "+ChatColor.BLUE+"/login "+ChatColor.YELLOW+"<password> "+ChatColor.RED+"to play the game");
                    break;

                case 0:
                    sender.sendMessage(ChatColor.RED+"This account was already created by another person.");
                    sender.sendMessage(ChatColor.RED+"Please change your ID and try again.");
                    break;
                case 2:
                    sender.sendMessage(ChatColor.GOLD+"Server Error. Please report to GM");
                    break;
                default:
                    break;
            }
        }
        return true;
    }



}

/*
 * Bukkit listener that keeps players locked until their name is in Main.UserList, and removes the
 * name on quit so each session starts locked. For unlisted players it cancels movement, item
 * pickup, item drops, block damage and commands other than /login and /register, and tells them
 * why. Operators who join lose op and are added to Main.GMList.
 */
package Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Handler implements Listener {
    /**
     * A single move-warning counter shared by all players. A warning sets it to 2 and the same
     * event lowers it to 1. The next blocked move only lowers it to 0, and the one after warns
     * again, so a warning comes on every other blocked move from anyone.
     */
    int interval;
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        e.setJoinMessage(ChatColor.MAGIC+"Welcome ["+e.getPlayer().getName()+"]!");
        if(e.getPlayer().isOp()){
            e.getPlayer().setOp(false);
            Main.GMList.add(e.getPlayer().getName());
        }
    }
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e){
        if(!Main.UserList.contains(e.getPlayer().getName())){
            // Flying players are not cancelled, so they can still move before login.
            if(!e.getPlayer().isFlying()) e.setCancelled(true);
            if(!e.getPlayer().isFlying() && interval==0){
                // Fall distance is reset so the player takes no fall damage while held in place.
                e.getPlayer().setFallDistance(0);
                e.getPlayer().sendMessage(ChatColor.RED + "You cannot do that until login.");
                e.getPlayer().sendMessage(ChatColor.RED + "Please type " + ChatColor.BLUE + "/login " + ChatColor.YELLOW + "<password> " + ChatColor.RED + "to login first!");
                e.getPlayer().sendMessage(ChatColor.RED + "or type "+ChatColor.BLUE+"/register "+ChatColor.YELLOW+"<password> " + ChatColor.RED + "to register your ID!");
                interval = 2;
            }
            if(interval>0) interval--;
        }
    }
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e){
        Main.UserList.remove(e.getPlayer().getName());
    }
    @EventHandler
    public void onPlayerPickupItem(PlayerPickupItemEvent e){
        if(!Main.UserList.contains(e.getPlayer().getName())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED+"You cannot do that until login.");
        }

    }
    @EventHandler
    public void onBlockDamage(BlockDamageEvent e){
        if(!Main.UserList.contains(e.getPlayer().getName())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED+"You cannot do that until login.");
        }
    }
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e){
        if(!Main.UserList.contains(e.getPlayer().getName())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED+"You cannot do that until login.");
        }
    }
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e){
        // Only the first space-separated word is compared, ignoring case. So "/LOGIN secret" is
        // allowed through, while "/help" is cancelled.
        if(!e.getMessage().split(" ")[0].equalsIgnoreCase("/register")&& !e.getMessage().split(" ")[0].equalsIgnoreCase("/login")&&!Main.UserList.contains(e.getPlayer().getName())){
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED+"You cannot do that until login.");
        }
    }


}

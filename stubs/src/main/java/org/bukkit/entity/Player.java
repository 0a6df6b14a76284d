// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {
    private final String name;
    private final PrintStream out;
    private boolean op, flying;
    public Player(String name, boolean op, PrintStream out){this.name = name;this.op = op;this.out = out;}
    public String getName(){return name;}
    public void sendMessage(String message){out.println(name + ": " + message);}
    public boolean isOp(){return op;}
    /**
     * Prints op changes; Bukkit doesn't.
     */
    public void setOp(boolean op){if (this.op != op) out.println(name + (op ? " is op now" : " is no longer op"));this.op = op;}
    public boolean isFlying(){return flying;}
    public void setFlying(boolean flying){this.flying = flying;}
    /**
     * Empty here; Bukkit sets the fall distance.
     */
    public void setFallDistance(float distance){}
}

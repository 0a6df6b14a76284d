// Stand-in of the Bukkit API.
package org.bukkit.command;

public interface CommandSender {
    String getName();
    void sendMessage(String message);
    void setOp(boolean op);
}

// Stand-in of the Bukkit API.
package org.bukkit;

public interface OfflinePlayer {
    void setOp(boolean op);
}

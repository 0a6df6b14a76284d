// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six codes here; Bukkit's ChatColor has all colours and formats.
     */
    RED('c'), BLUE('9'), YELLOW('e'), GOLD('6'), MAGIC('k'), UNDERLINE('n');
    private final char code;
    ChatColor(char code){this.code = code;}
    @Override
    public String toString(){return "\u00a7" + code;}
}

/*
 * Stores and checks per-player credentials as text files under a "Users" directory kept in the
 * static path that the constructor sets and both methods build on. setPlayer creates a folder
 * named after the sender holding a two-line file of tab-separated name and pass entries, and
 * checkPlayer reads that file back to compare the password. Both report results as int codes
 * instead of throwing.
 */
package Main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.command.CommandSender;

public class FileIO {
    public static File path;
    public FileIO(File dir){path = new File(dir, "Users");}
    public int checkPlayer(CommandSender sender, String pass){
        try {
            File dir = new File(path,sender.getName());
            File file = new File(dir,sender.getName()+".txt");
            if(!file.exists())return 0; // 0 : file not exist
            FileReader fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            // Each line is key, tab, value and index 1 takes the value, so a line without a tab or
            // a file with too few lines throws a RuntimeException, caught below as code 3.
            String name = br.readLine().split("\t")[1];
            String password = br.readLine().split("\t")[1];
            br.close();
            fr.close();
            // The match is exact and case-sensitive, so "Abc" and "abc" differ.
            if (!password.equals(pass))return 2; // 2 : password wrong
            return 1; // 1 : success
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return 3; // server error
        }
    }
    public int setPlayer(CommandSender sender, String pass){
        try {
            File dir = new File(path,sender.getName());
            File file = new File(dir,sender.getName()+".txt");
            // The check is on the folder, not the file, so a folder without its file still blocks
            // registration.
            if (dir.exists())return 0; // directory exist

            dir.mkdirs();
            file.createNewFile();
            FileWriter fw = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fw);
            sender.sendMessage("name"+"\t"+sender.getName());
            sender.sendMessage("pass"+"\t"+pass);
            bw.write("name"+"\t"+sender.getName());bw.newLine();
            bw.write("pass"+"\t"+pass);
            bw.flush();
            bw.close();
            return 1; // makenew file success
        } catch (IOException e) {
            e.printStackTrace();
            return 2; // server error
        }

    }

}

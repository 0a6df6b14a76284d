/*
 * Runs the plugin inside the org.bukkit test Server, typing player actions as text lines and
 * checking the printed output and the account file. start gives each test a fresh folder, server
 * and plugin, and play clears the shared buffer first, so each call returns only its own lines.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test uses its own player names, since Main's UserList and GMList are static and outlive a
 * single test.
 */
public class LoginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private Server server;
    private Main plugin;

    @Before
    public void start() throws Exception {
        server = new Server(new PrintStream(buffer, true), folder.getRoot());
        plugin = (Main) server.load(getClass().getClassLoader());
    }

    private String play(String... lines) throws Exception {
        buffer.reset();
        for (String line : lines) server.play(line);
        return buffer.toString();
    }

    @Test
    public void registerWritesTheAccountOnce() throws Exception {
        assertTrue(play("reg join", "reg /register pw").contains("Success!"));
        // The account file is Login/Users/<name>/<name>.txt under the root, Login being the plugin
        // name from plugin.yml.
        assertEquals(List.of("name\treg", "pass\tpw"), Files.readAllLines(new File(folder.getRoot(), "Login/Users/reg/reg.txt").toPath()));
        assertTrue(play("reg /register other").contains("already created"));
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        assertTrue(play("log join", "log /login pw").contains("register first"));
        assertTrue(play("log /register pw", "log /login bad").contains("Wrong Password!"));
        assertTrue(play("log /login pw").contains("You can play now"));
        assertFalse(play("log move", "log pickup", "log drop", "log damage", "log /help").contains("cancelled"));
        assertTrue(play("log /login pw").contains("already logged in"));
        // With no argument onCommand returns false and the server replies with the bare command,
        // printed as log: /login.
        assertTrue(play("log /login").contains("log: /login"));
    }

    @Test
    public void operatorLosesOpUntilLogin() throws Exception {
        String joined = play("gm join op");
        assertTrue(joined.contains("Welcome [gm]!"));
        assertTrue(joined.contains("gm is no longer op"));
        assertTrue(play("gm /register pw", "gm /login pw").contains("gm is op now"));
        // This op never logs in, so only onDisable, called directly outside play, is expected to
        // restore it; hence the whole buffer is read.
        play("op join op");
        plugin.onDisable();
        assertTrue(buffer.toString().contains("op is op now"));
    }

    @Test
    public void actionsWaitForLogin() throws Exception {
        play("new join");
        // fly flips the flying state: this first one turns flying on and should pass, while the
        // loop's turns it off.
        assertFalse(play("new fly").contains("cancelled"));
        for (String action : new String[]{"fly", "pickup", "drop", "damage", "/help"}) {
            String out = play("new " + action);
            assertTrue(out, out.contains("You cannot do that until login.") && out.contains("new " + action + " cancelled"));
        }
        assertTrue(play("new move").contains("new move cancelled"));
    }

    @Test
    public void quitEndsTheLogin() throws Exception {
        // After quit and rejoin the player counts as logged out again.
        play("q join", "q /register pw", "q /login pw", "q quit", "q join");
        assertTrue(play("q drop").contains("cancelled"));
    }
}

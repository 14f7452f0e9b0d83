package me.priteria.ntrash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import me.priteria.ntrash.main.Redirectioner;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the stand-in server with the plug-in from the test classpath, each time in a class loader
 * of its own, as a server loads a plug-in, so that its static state starts anew.
 */
abstract class ServerTest {

    static final File consoleYML = new File("plugins/nTrash/console.yml");
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void boot() throws Exception {
        System.setProperty("ntrash.updater.url", new File("missing/v").toURI().toString());
        consoleYML.delete();
        new File("plugins/nTrash/players.yml").delete();
        start();
    }

    void start() throws Exception {
        URL classes = Redirectioner.class.getProtectionDomain().getCodeSource().getLocation();
        server = new Server(new PrintStream(output, true));
        server.load(new URLClassLoader(new URL[] {classes}, Server.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : name.startsWith("me.priteria.") ? findClass(name) : super.loadClass(name, resolve);
                }
            }
        });
    }

    /** What the console and the players are told after these console lines. */
    String type(String... lines) {
        output.reset();
        for (String line : lines) {
            server.consoleLine(line);
        }
        return output.toString();
    }

    String waitSeconds(int seconds) {
        output.reset();
        server.getScheduler().tick(seconds * 20L);
        return output.toString();
    }
}

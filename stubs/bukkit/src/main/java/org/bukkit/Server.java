// Stand-in for the Bukkit server, not the real one: the API members this plug-in calls, and a small
// console server that loads the plug-in jars in ./plugins and plays what players do, typed as lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * This is a class here, while Bukkit's Server is an interface. load, consoleLine, craft and main
 * belong to this console server and have no Bukkit counterpart.
 */
public class Server {

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public Server(PrintStream out) {
        this.out = out;
    }

    /** Run from a server folder: loads ./plugins/*.jar, then reads lines until stop or the end of input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        Thread ticker = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
                server.scheduler.tick(1);
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.consoleLine(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do \"" + line.trim() + "\": " + e);
            }
        }
        server.shutdown();
    }

    /** Loads the plug-in whose plugin.yml the loader holds, with this server set in Bukkit, and enables it. */
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, properties) -> commands.put(name, new Command(name, (String) properties.get("usage"))));
        Bukkit.setServer(this);
        out.println("Loading " + description.getName() + " " + description.getVersion());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onLoad();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Only calls onDisable on each loaded plug-in and then keeps running, unlike Bukkit's
     * shutdown, which stops the server.
     */
    public void shutdown() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    /** One console line: join, a player's command or action, or a console command. */
    public void consoleLine(String line) {
        String[] words = line.split(" +");
        Player player = players.get(words[0]);
        String action = words.length > 1 ? words[1] : "";
        if (words[0].equals("join")) {
            player = players.computeIfAbsent(words[1], name -> new Player(name, new HashSet<>(Arrays.asList(words).subList(2, words.length)), out));
            out.println(player.getName() + " joined the game");
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (player == null) {
            command(console, words);
        } else if (action.startsWith("/")) {
            command(player, Arrays.copyOfRange(words, 1, words.length));
        } else if (action.equals("close")) {
            player.closeInventory();
        } else if (action.equals("put")) {
            player.getOpenInventory().addItem(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
        } else if (action.equals("craft")) {
            craft(player, Arrays.copyOfRange(words, 2, 11));
        } else if (action.equals("click")) {
            Block sign = words.length > 3 ? new Block(Material.SIGN_POST, new Sign(line.split(" +", 4)[3].split("\\|"))) : null;
            PlayerInteractEvent event = new PlayerInteractEvent(player, sign == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, sign);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                out.println(player.getName() + "'s click is cancelled");
            }
        } else {
            out.println("Unknown action: " + line);
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].replaceFirst("^/", "");
        Command command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void craft(Player player, String[] cells) {
        Material[] grid = new Material[9];
        for (int i = 0; i < 9; i++) {
            grid[i] = Material.valueOf(cells[i]);
        }
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                player.getInventory().setItemInMainHand(recipe.getResult());
                out.println(player.getName() + " holds " + recipe.getResult());
                return;
            }
        }
        player.sendMessage("No recipe matches.");
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Returns nothing, unlike Bukkit's addRecipe, which returns whether the recipe was added.
     */
    public void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Looks up the exact, case-sensitive name, whereas Bukkit's getPlayer falls back to a
     * case-insensitive name-prefix match.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Returns a plain Command, while Bukkit's getPluginCommand returns a PluginCommand.
     */
    public Command getPluginCommand(String name) {
        return commands.get(name);
    }
}

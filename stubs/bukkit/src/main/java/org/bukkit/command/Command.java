// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.command;

/** A command from plugin.yml, handed to its executor as a server does. */
public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** An executor that returns false gets the usage sent; one that throws tells the sender it failed. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success;
        try {
            success = executor.onCommand(sender, this, label, args);
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while performing /" + name + ".");
            e.printStackTrace();
            return false;
        }
        if (!success && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return success;
    }
}

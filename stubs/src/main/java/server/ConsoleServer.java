// Stand-in for the game server: a console program that loads the plug-in that plugin.yml names,
// enables it, and plays the players, events and commands typed on standard input. With the
// argument "spout" it also has a plug-in named Spout, and its players are Spout players.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.player.SpoutPlayer;

public class ConsoleServer implements Server {
	/** Armour slots in the order of getArmorContents, by the last word of the material's name. */
	private static final List<String> ARMOUR = List.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET");

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final PrintStream out;
	private final boolean spout;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public boolean hasPermission(String node) {
			return true;
		}

		public void sendMessage(String message) {
			out.println("[console] " + ChatColor.stripColor(message));
		}
	};

	/** Loads and enables the plug-in, its data folder under pluginsFolder. */
	public ConsoleServer(File pluginsFolder, PrintStream out, boolean spout) throws ReflectiveOperationException {
		this.out = out;
		this.spout = spout;
		if (spout) pluginManager.addPlugin(() -> "Spout");
		PluginDescriptionFile description = new PluginDescriptionFile(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description, new File(pluginsFolder, description.getName()));
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one typed line; see the README for the lines it takes. */
	public void handle(String line) {
		if (line.startsWith("/")) {
			dispatch(console, line);
			return;
		}
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			String name = words[1];
			players.put(name, spout ? new SpoutPlayer(name, out, line.endsWith(" spoutcraft")) : new Player(name, out));
			return;
		}
		Player player = players.get(words[1]);
		if (player == null) throw new IllegalArgumentException("no player " + words[1]);
		switch (words[0]) {
			case "give" -> {
				ItemStack[] contents = player.getInventory().getContents();
				// Each give fills the first empty slot with a new stack and never adds to an
				// existing stack of the same material, unlike the game's give command, which
				// merges them.
				contents[Arrays.asList(contents).indexOf(null)] = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
			}
			case "wear" -> {
				Material material = Material.valueOf(words[2]);
				String piece = material.name().substring(material.name().lastIndexOf('_') + 1);
				player.getInventory().getArmorContents()[ARMOUR.indexOf(piece)] = new ItemStack(material, 1);
			}
			case "level" -> player.setLevel(Integer.parseInt(words[2]));
			case "gamemode" -> player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
			case "perm" -> player.addPermission(words[2]);
			case "sprint" -> {
				PlayerToggleSprintEvent event = new PlayerToggleSprintEvent(player, words[2].equals("on"));
				pluginManager.callEvent(event);
				if (!event.isCancelled()) player.setSprinting(event.isSprinting());
			}
			case "move", "teleport", "portal" -> {
				PlayerMoveEvent event = words[0].equals("move") ? new PlayerMoveEvent(player)
						: words[0].equals("teleport") ? new PlayerTeleportEvent(player) : new PlayerPortalEvent(player);
				pluginManager.callEvent(event);
				out.println(words[0] + " " + words[1] + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
			}
			case "as" -> dispatch(player, line.substring(line.indexOf('/')));
			case "hud" -> {
				if (player instanceof SpoutPlayer spoutPlayer) {
					for (GenericLabel label : spoutPlayer.getMainScreen().getAttachedWidgets()) {
						out.println("[" + words[1] + "] label: " + label.getText() + " in " + label.getTextColor());
					}
				}
			}
			case "quit" -> {
				pluginManager.callEvent(new PlayerQuitEvent(player));
				players.remove(words[1]);
			}
			default -> throw new IllegalArgumentException("unknown line");
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.substring(1).trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Calls the plug-in's onDisable. */
	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins"), System.out, Arrays.asList(args).contains("spout"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			if (line.isBlank()) continue;
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("cannot run \"" + line + "\": " + e);
			}
		}
		server.stop();
	}
}

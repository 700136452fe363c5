// Stand-in for a Bukkit server, which is not rebuilt here: it works in a folder, loads the plugin from
// plugin.yml, keeps the online players, the world and the recipes, fires events to the registered
// listeners and ticks the scheduler. The plugin manager and the scheduler are folded into it.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final File folder;
	public final PrintStream out;
	public final World world = new World("world");
	public final CommandSender console;
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Map<String, Command> commands = new LinkedHashMap<>();
	public final List<Recipe> recipes = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastTask;
	private long ticks;
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = message -> out.println("[console] " + message);
		Bukkit.server = this;
	}

	/** Loads the plugin that plugin.yml names, with plugins/NAME/ as its data folder, and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		FileConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		Object declared = description.get("commands");
		for (Object name : ((Map<?, ?>) declared).keySet()) {
			commands.put(name.toString(), new Command(description.getString("commands." + name + ".usage")));
		}
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		plugin = Class.forName(description.getString("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, description, new File(plugins, description.getString("name")));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, JavaPlugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Hands the event to each handler that takes its type, and returns it with their outcome. */
	public <T extends Event> T fire(T event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					out.println("could not pass " + event.getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
			}
		}
		return event;
	}

	/** The task runs first after delay ticks, then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period) {
		tasks.put(++lastTask, new Task(task, ticks + delay, Math.max(1, period)));
		return lastTask;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/** Runs count server ticks, 20 a second, with the tasks that fall due. */
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			ticks++;
			for (Task task : new ArrayList<>(tasks.values())) {
				if (tasks.containsValue(task) && task.next <= ticks) {
					task.next = ticks + task.period;
					task.run.run();
				}
			}
		}
	}

	/** A repeating task: what it runs, the tick it runs next, and every how many ticks. */
	private static final class Task {
		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	/** A new list of the recipes whose result has the item's type. */
	public List<Recipe> getRecipesFor(ItemStack item) {
		List<Recipe> found = new ArrayList<>();
		for (Recipe recipe : recipes) {
			if (recipe.getResult().getType() == item.getType()) {
				found.add(recipe);
			}
		}
		return found;
	}

	/** NAME comes online in "world" at 0.5 64 0.5. */
	public Player join(String name) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is already online");
		}
		Player player = new Player(name, new Location(world, 0.5, 64, 0.5));
		players.put(name, player);
		fire(new PlayerJoinEvent(player));
		return player;
	}

	public Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public void quit(Player player, boolean kicked) {
		fire(kicked ? new PlayerKickEvent(player) : new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	/** Hands a typed command line, without its "/", to the command's executor. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}

// Stand-in for the server API's PluginManager: the loaded plug-ins by name, and the listeners'
// @EventHandler methods, called in priority order for events of their exact class.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private record Handler(Listener listener, Method method, EventPriority priority) {
	}

	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	/** @return the plug-in of that name, or null when the server has none */
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) handlers.add(new Handler(listener, method, handler.priority()));
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0] != event.getClass()) continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (IllegalAccessException | InvocationTargetException e) {
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
			}
		}
	}
}

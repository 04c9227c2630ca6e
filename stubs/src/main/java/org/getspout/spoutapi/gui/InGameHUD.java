// Stand-in for Spout's InGameHUD: a player's main screen and the widgets attached to it.
package org.getspout.spoutapi.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class InGameHUD {
	private final List<GenericLabel> widgets = new ArrayList<GenericLabel>();

	public InGameHUD attachWidget(Plugin plugin, GenericLabel widget) {
		widgets.add(widget);
		return this;
	}

	public List<GenericLabel> getAttachedWidgets() {
		return widgets;
	}
}

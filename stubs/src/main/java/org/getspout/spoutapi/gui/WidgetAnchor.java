// Stand-in for Spout's WidgetAnchor: the corner of the screen that a widget is placed from.
package org.getspout.spoutapi.gui;

public enum WidgetAnchor {
	BOTTOM_RIGHT
}

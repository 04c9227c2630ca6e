// Stand-in for Spout's GenericLabel: a line of text on a player's screen. It keeps its text and
// colour; its place on the screen is left to the client, which this stand-in has none of.
package org.getspout.spoutapi.gui;

public class GenericLabel {
	private String text = "";
	private Color textColor;

	public GenericLabel setX(int x) {
		return this;
	}

	public GenericLabel setY(int y) {
		return this;
	}

	public GenericLabel setAlign(WidgetAnchor align) {
		return this;
	}

	public GenericLabel setAnchor(WidgetAnchor anchor) {
		return this;
	}

	public GenericLabel setText(String text) {
		this.text = text;
		return this;
	}

	public String getText() {
		return text;
	}

	public GenericLabel setTextColor(Color textColor) {
		this.textColor = textColor;
		return this;
	}

	public Color getTextColor() {
		return textColor;
	}
}

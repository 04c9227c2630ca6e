// Stand-in for Spout's Color: a red, green and blue value from 0 to 255.
package org.getspout.spoutapi.gui;

public record Color(int red, int green, int blue) {
}

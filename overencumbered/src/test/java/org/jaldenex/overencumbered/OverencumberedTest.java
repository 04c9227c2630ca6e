/*
 * Drives the plug-in end to end through the console server. Each test types lines as a user would
 * and compares everything printed: player messages as "[NAME] text", and event outcomes as "move
 * NAME: allowed" or "cancelled". A fresh server is built before each test over an empty temporary
 * plugins folder, so the config starts from its defaults every time. Config changes are made in
 * the file on disk and then reloaded with a command, as an operator would make them.
 */
package org.jaldenex.overencumbered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleServer;

/** The plug-in enabled on the console server, fed typed lines as a user would. */
class OverencumberedTest {

	private static final String OVER = "[Ann] You are over encumbered and cannot run!\n";
	private static final String DENIED = "[Ann] You don't have permission for that!\n";

	@TempDir
	File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		// The false argument leaves out the Spout plug-in, so players are plain players; only the
		// Spout test builds its own server with true.
		server = new ConsoleServer(plugins, new PrintStream(out, true), false);
	}

	/** Runs the lines and returns what they printed. */
	private String run(String... lines) {
		// Clearing the buffer first makes each call return only what its own lines printed.
		out.reset();
		for (String line : lines) server.handle(line);
		return out.toString();
	}

	/** Edits a key in the config file, then reloads it with /overencumbered. */
	private void configure(String key, Object value) throws IOException {
		Path config = plugins.toPath().resolve("Overencumbered/config.yml");
		// The key is used as a regular expression that takes in the rest of its line; the reload
		// runs as the console, which has every permission.
		Files.writeString(config, Files.readString(config).replaceAll(key + ": .*", key + ": " + value));
		assertEquals("[console] Reloaded Overencumbered 1.0!\n", run("/overencumbered"));
	}

	@Test
	void enablingWritesTheDefaultsAndJoinsCommandsAndListeners() throws IOException {
		assertEquals("base_carry_weight: 100\ncarry_weight_xp_modifier: 2.5\nbypass_perm_enabled: true\n"
				+ "disable_portals_when_oe: false\n", Files.readString(plugins.toPath().resolve("Overencumbered/config.yml")));
		assertEquals("[console] This command can only be used by players!\n", run("/weight"));
		assertEquals(OVER, run("join Ann", "give Ann IRON_BLOCK 64", "sprint Ann on"));
	}

	@Test
	void weightShowsTheLoadAgainstALimitThatTheLevelRaises() {
		// Cobblestone weighs 0.5, so 64 of them give 32.0; the limit is 100 plus level 1 times
		// 2.5, which is 102.5; 32.0 / 102.5 * 100 is 31.2195..., printed as 31.22.
		assertEquals("[Ann] 32.0/102.5 MWU (31.22%)\n",
				run("join Ann", "perm Ann overencumbered.weight", "level Ann 1", "give Ann COBBLESTONE 64", "as Ann /weight"));
	}

	@Test
	void itemweightShowsTheItemInHand() {
		assertEquals("[Ann] cobblestone: 0.5 MWU (64: 32.0 MWU)\n",
				run("join Ann", "perm Ann overencumbered.itemweight", "give Ann COBBLESTONE 64", "as Ann /itemweight"));
	}

	@Test
	void overencumberedReloadsTheEditedConfig() throws IOException {
		configure("base_carry_weight", 20);
		assertEquals("[Ann] 0.0/20.0 MWU (0%)\n", run("join Ann", "perm Ann overencumbered.weight", "as Ann /weight"));
	}

	@Test
	void startingASprintAtTheLimitWarnsUnlessBypassed() throws IOException {
		assertEquals(OVER, run("join Ann", "give Ann STONE 64", "give Ann STONE 36", "sprint Ann on"));
		// Level 1 lifts the limit to 102.5, above the load, so starting the sprint prints nothing.
		assertEquals("", run("sprint Ann off", "level Ann 1", "sprint Ann on"));
		// Back at level 0 the load is at the limit again, and only the bypass permission keeps the
		// warning away until bypass_perm_enabled is turned off.
		assertEquals("", run("sprint Ann off", "level Ann 0", "perm Ann overencumbered.bypass", "sprint Ann on"));
		configure("bypass_perm_enabled", false);
		assertEquals(OVER, run("sprint Ann off", "sprint Ann on"));
	}

	@Test
	void aSprintingMoveOverTheLimitIsCancelled() {
		// The warning comes when the sprint starts; the move that follows while sprinting is
		// cancelled.
		assertEquals(OVER + "move Ann: cancelled\n", run("join Ann", "give Ann IRON_BLOCK 64", "sprint Ann on", "move Ann"));
		assertEquals("move Ann: allowed\n", run("sprint Ann off", "move Ann"));
		assertEquals("move Ann: allowed\n", run("perm Ann overencumbered.bypass", "sprint Ann on", "move Ann"));
	}

	@Test
	void teleportIsRefusedOverTheLimit() {
		assertEquals("move Ann: allowed\n[Ann] You cannot teleport while over encumbered!\nteleport Ann: cancelled\n",
				run("join Ann", "give Ann IRON_BLOCK 64", "move Ann", "teleport Ann"));
	}

	@Test
	void portalIsRefusedOverTheLimitOnlyWhenConfigured() throws IOException {
		assertEquals("move Ann: allowed\nportal Ann: allowed\n", run("join Ann", "give Ann IRON_BLOCK 64", "move Ann", "portal Ann"));
		configure("disable_portals_when_oe", true);
		assertEquals("[Ann] You cannot teleport while over encumbered!\nportal Ann: cancelled\n", run("portal Ann"));
	}

	@Test
	void armourCountsAndAnUnlistedItemWeighsNothing() {
		run("join Ann", "perm Ann overencumbered.weight", "perm Ann overencumbered.itemweight", "give Ann SADDLE 1", "wear Ann IRON_CHESTPLATE");
		// The iron chestplate, worn rather than held, gives all 6.5; the saddle adds nothing, and
		// 6.5 of 100 prints as 6.5% with no trailing zeros.
		assertEquals("[Ann] 6.5/100.0 MWU (6.5%)\n[Ann] saddle: 0.0 MWU (1: 0.0 MWU)\n", run("as Ann /weight", "as Ann /itemweight"));
	}

	@Test
	void creativePlayersAreNeverChecked() {
		assertEquals("move Ann: allowed\nmove Ann: allowed\nteleport Ann: allowed\n",
				run("join Ann", "gamemode Ann creative", "give Ann IRON_BLOCK 64", "sprint Ann on", "move Ann", "move Ann", "teleport Ann"));
	}

	@Test
	void commandsTurnAwayThoseWhoCannotUseThem() {
		assertEquals(DENIED + DENIED + DENIED, run("join Ann", "as Ann /weight", "as Ann /itemweight", "as Ann /overencumbered"));
		assertEquals("[console] This command is only available to players!\n", run("/itemweight"));
		assertEquals("[Ann] Shows the weight of the item in your hand.\n[Ann] /itemweight (hold an item)\n",
				run("perm Ann overencumbered.itemweight", "as Ann /itemweight"));
	}

	@Test
	void spoutLabelFollowsTheWeight() throws ReflectiveOperationException {
		server = new ConsoleServer(plugins, new PrintStream(out, true), true);
		// 64 iron blocks weigh 208 against a limit of 100. The notification appears during the
		// first move and not the second, and neither move is cancelled because Ann is not
		// sprinting.
		assertEquals("[Ann] Over encumbered! - You cannot run!\nmove Ann: allowed\nmove Ann: allowed\n"
				+ "[Ann] label: 208/100 MWU (208%) in Color[red=255, green=0, blue=0]\n",
				run("join Ann spoutcraft", "give Ann IRON_BLOCK 64", "move Ann", "move Ann", "hud Ann"));
		// Bob has no Spoutcraft client, so he gets a chat message, worded differently.
		assertEquals("[Bob] You are overencumbered and cannot run!\nmove Bob: allowed\n", run("join Bob", "give Bob IRON_BLOCK 64", "move Bob"));
		// At level 100 the limit is 100 + 100 * 2.5 = 350, and 208 / 350 is 59.4286%, shown here
		// to three places; below the limit the label turns green.
		assertEquals("move Ann: allowed\n[Ann] label: 208/350 MWU (59.429%) in Color[red=51, green=255, blue=51]\n",
				run("level Ann 100", "move Ann", "hud Ann"));
		run("quit Ann");
		// Quitting must drop Ann's entry from the static label map, which lasts beyond this
		// server.
		assertTrue(SpoutMethods.labels.keySet().stream().noneMatch(p -> p.getName().equals("Ann")));
	}
}

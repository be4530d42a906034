/*
 * Tests the state flow and the level rules by pressing keys through Keys.keySet and calling update
 * on the manager or on a level directly, then checking level fields, the player and pixels drawn
 * into a 320x240 image. The int constants are tile codes that the tests look for in the player's
 * row of the map.
 */
package com.torbeno.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torbeno.Handlers.Keys;
import com.torbeno.Map.TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class GameTest {

	private static final int RED = 34, BLUE = 33, GREEN = 36, MULTICOLOR = 50;
	private static final int SLOWDOWN_RED = 37, INVINCIBLE_RED = 41, GOAL = 45;

	private final GameStateManager gsm = new GameStateManager();
	private final BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);

	/**
	 * Keys keeps its pressed set in a static field, so a key left down would carry into the next
	 * test.
	 */
	@After
	public void releaseKeys() {
		for (int k : new int[] { Keys.ENTER, Keys.BUTTON1, Keys.BUTTON2, Keys.BUTTON4 }) {
			Keys.keySet(k, false);
		}
	}

	private static int column(GeneralLevel level, int code) {
		int c = 0;
		// Scans the player's row from column 0; if the code is absent, getObstacle indexes past
		// the end of the row and throws.
		while (level.tileMap.getObstacle(c) != code) {
			c++;
		}
		return c;
	}

	private static void moveTo(GeneralLevel level, int column) {
		level.player.reset();
		level.player.setX(column);
	}

	private int pixel(int x, int y) {
		// Masking drops the alpha byte so results compare with plain RGB values such as 0x00FF00.
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void menuOpensFirstAndEnterOnStartOpensLevel1() {
		assertTrue(gsm.currentState instanceof MenuState);
		Keys.keySet(Keys.ENTER, true);
		gsm.update();
		assertTrue(gsm.currentState instanceof Level1);
	}

	@Test
	public void levelScrollsAtItsSpeedAndColourKeyTurnsTheSquare() {
		gsm.setState(2);
		GeneralLevel level = (GeneralLevel) gsm.currentState;
		Keys.keySet(Keys.BUTTON4, true);
		gsm.update();
		gsm.draw(image.createGraphics());
		assertEquals(162, level.x);
		assertEquals(GREEN, level.player.getColor());
		assertEquals(0x00FF00, pixel(15, 195));
	}

	@Test
	public void obstacleOfItsColourIsPassedAndAnotherRestartsTheLevel() {
		GeneralLevel level = new Level1(gsm);
		int blue = column(level, BLUE);
		Keys.keySet(Keys.BUTTON2, true);
		moveTo(level, blue);
		level.update();
		assertEquals(2, level.px);

		Keys.keySet(Keys.BUTTON2, false);
		Keys.keySet(Keys.BUTTON1, true);
		// Meeting an obstacle of another colour restarts the level: x returns to 160, px to 0 and
		// speed to 2, even after setSpeed(1).
		level.setSpeed(1);
		moveTo(level, blue);
		level.update();
		assertEquals(160, level.x);
		assertEquals(0, level.px);
		assertEquals(2, level.speed);
	}

	@Test
	public void slowDownInItsColourLasts349FramesAndInAnotherDoesNothing() {
		GeneralLevel level = new Level1(gsm);
		int slowDown = column(level, SLOWDOWN_RED);
		moveTo(level, slowDown);
		// Frames 1 to 348 keep speed 1; moving back to column 0 each time means the later updates
		// only count the effect down.
		for (int frame = 1; frame < 349; frame++) {
			level.update();
			assertEquals(1, level.speed);
			moveTo(level, 0);
		}
		level.update();
		assertEquals(2, level.speed);

		Keys.keySet(Keys.BUTTON2, true);
		moveTo(level, slowDown);
		level.update();
		assertEquals(2, level.speed);
		assertFalse(level.player.isSpeedChanged());
		assertNotEquals(0, level.px);
	}

	@Test
	public void invincibilityIgnoresObstaclesAndColourKeysFor350FramesThenRed() {
		GeneralLevel level = new Level1(gsm);
		int blue = column(level, BLUE);
		moveTo(level, column(level, INVINCIBLE_RED));
		level.update();
		Keys.keySet(Keys.BUTTON2, true);
		// BUTTON2 stays held, yet the colour remains MULTICOLOR until the 350th update, which ends
		// invincibility and leaves RED.
		for (int frame = 2; frame < 350; frame++) {
			moveTo(level, blue);
			level.update();
			assertNotEquals(0, level.px);
			assertEquals(MULTICOLOR, level.player.getColor());
		}
		moveTo(level, 0);
		level.update();
		assertFalse(level.player.isInvincible());
		assertEquals(RED, level.player.getColor());
	}

	@Test
	public void goalOpensTheNextLevelThenTheEndScreen() {
		gsm.setState(2);
		for (Class<?> next : new Class<?>[] { Level2.class, Level3.class, EndGame.class }) {
			GeneralLevel level = (GeneralLevel) gsm.currentState;
			moveTo(level, column(level, GOAL));
			gsm.update();
			assertEquals(next, gsm.currentState.getClass());
		}
		gsm.draw(image.createGraphics());
		assertNotEquals(0, pixel(160, 50));
	}

	@Test
	public void tileMapReadsTheMapAndStopsTheScrollOneTileBeforeItsEnd() {
		TileMap tileMap = new TileMap(30);
		tileMap.loadTiles("/Tilesets/ruinstileset.gif");
		tileMap.loadMap("/Maps/level1a.map");
		assertEquals(240, tileMap.getHeight());
		assertEquals(30, tileMap.getObstacle(0));
		assertEquals(RED, tileMap.getObstacle(6));

		// The bounds let x run from 30 - width to 0, so x = -10 * width clamps to 30 - width, and
		// y = 120 clamps to 0. For n columns, draw starts at column (30n - 30) / 30 = n - 1 and
		// places it at pixel 0. Only pixels 0 to 29 get tiles, so x 45 stays magenta.
		tileMap.setBounds(tileMap.getWidth() - 30, tileMap.getHeight() - 60, 0, 0);
		tileMap.setPosition(-10 * tileMap.getWidth(), 120);
		tileMap.fixBounds();
		Graphics2D g = image.createGraphics();
		g.setColor(java.awt.Color.MAGENTA);
		g.fillRect(0, 0, 320, 240);
		tileMap.draw(g);
		assertNotEquals(0xFF00FF, pixel(15, 5));
		assertEquals(0xFF00FF, pixel(45, 5));
	}
}

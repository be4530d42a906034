package com.torbeno.Map;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * The level's map: rows of tile codes read from a map file, drawn with the tiles cut from a tile
 * set, where code n is the n-th tile counted row by row.
 */
public class TileMap {

	// ----------------------
	// Variable Declaretion
	// ----------------------
	// Square draws the player at y 180, in row 6 of 30-pixel tiles.
	private static final int PLAYER_ROW = 6;

	private int tileSize;
	private BufferedImage[] tiles;
	private int[][] map;
	private int x;
	private int y;
	private int xmin;
	private int ymin;
	private int xmax;
	private int ymax;

	public TileMap(int tileSize) {
		this.tileSize = tileSize;
	}

	public void loadTiles(String s) {
		try {
			BufferedImage tileset = ImageIO.read(getClass().getResource(s));
			// Integer division drops leftover pixels. With a 300-pixel-wide sheet and 30-pixel
			// tiles, across is 10, so code 13 is the tile at (90, 30).
			int across = tileset.getWidth() / tileSize;
			tiles = new BufferedImage[across * (tileset.getHeight() / tileSize)];
			for (int i = 0; i < tiles.length; i++) {
				tiles[i] = tileset.getSubimage(i % across * tileSize, i / across * tileSize, tileSize, tileSize);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadMap(String s) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(s)))) {
			// Rows may differ in length; a blank line or a non-numeric token throws
			// NumberFormatException.
			map = in.lines().map(line -> Arrays.stream(line.trim().split("\\s+")).mapToInt(Integer::parseInt).toArray())
					.toArray(int[][]::new);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getWidth() {
		// Width comes from row 0 only.
		return map[0].length * tileSize;
	}

	public int getHeight() {
		return map.length * tileSize;
	}

	public int getTileSize() {
		return tileSize;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * The position may go width pixels left and height pixels up from (x, y), and no further
	 * right or down.
	 */
	public void setBounds(int width, int height, int x, int y) {
		xmin = x - width;
		ymin = y - height;
		xmax = x;
		ymax = y;
	}

	public void fixBounds() {
		// Clamps into [xmin, xmax]; this holds only while setBounds got non-negative width and
		// height.
		x = Math.max(xmin, Math.min(x, xmax));
		y = Math.max(ymin, Math.min(y, ymax));
	}

	// ------------------------------------------------------
	// Draw: only the columns in the 320-pixel view
	// ------------------------------------------------------
	public void draw(Graphics2D g) {
		// x is the map's left edge on screen, negative after scrolling. At x = -95 with 30-pixel
		// tiles, columns 0 to 2 are wholly off screen, so drawing starts at column 3, at x -5.
		int first = Math.max(0, -x / tileSize);
		for (int row = 0; row < map.length; row++) {
			// Stops at the first column that starts at or past the right edge of the view.
			for (int col = first; x + col * tileSize < 320 && col < map[row].length; col++) {
				// A tile code must index the tiles array, so it must be below the tile count.
				g.drawImage(tiles[map[row][col]], x + col * tileSize, y + row * tileSize, null);
			}
		}
	}

	public int getObstacle(int column) {
		// Column is a map column index, not a pixel, and only row 6 is checked.
		return map[PLAYER_ROW][column];
	}
}

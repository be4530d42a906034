/*
 * Shared runner for side-scrolling levels. It builds a TileMap from the given map resource and
 * creates the Square player bound to this level. Each update then moves the map by speed pixels
 * and steps the player's column once per tile scrolled. Subclasses supply only the name, default
 * speed, map path and nextLevel target. Speed is shared with the player, which lowers it through
 * setSpeed and restores it to getDefaultSpeed. When the player reports itself dead, the scroll and
 * column counters are rewound so play restarts at the map start.
 */
package com.torbeno.Model;

import com.torbeno.Map.TileMap;
import com.torbeno.Player.Square;

import java.awt.Graphics2D;

public abstract class GeneralLevel extends GameState implements ILevel {

	// ----------------------
	// Variable Declaretion
	// ----------------------
	protected GameStateManager gsm;
	protected Square player;
	protected TileMap tileMap;
	/**
	 * Scroll distance in pixels; starting at 160 makes the first 160 - x offset in update come out
	 * as 0.
	 */
	protected int x = 160;
	protected int y = 0;
	/**
	 * Pixels scrolled since the last restart; the player column advances whenever this is a
	 * multiple of the tile size.
	 */
	protected int px = 0;
	protected int defaultSpeed;
	protected int speed;
	protected String levelName;
	protected String mapName;

	// ----------------------
	// Constructor
	// ----------------------
	public GeneralLevel(GameStateManager gsm, String levelName, int defaultSpeed, String mapName) {
		super(gsm);
		this.gsm = gsm;
		this.levelName = levelName;
		this.defaultSpeed = defaultSpeed;
		this.mapName = mapName;
		// init runs only after the fields above are set, because it reads mapName and
		// defaultSpeed, and Square's constructor reads getDefaultSpeed.
		init();
	}

	// ------------------------------------------------------
	// Init
	// ------------------------------------------------------
	public void init() {
		tileMap = new TileMap(30); // tile 30x30
		player = new Square(tileMap, this);
		tileMap.loadTiles("/Tilesets/ruinstileset.gif");
		tileMap.loadMap(mapName);
		tileMap.setPosition(x, y);
		tileMap.setBounds(tileMap.getWidth() - 1 * tileMap.getTileSize(),
				tileMap.getHeight() - 2 * tileMap.getTileSize(), 0, 0);
		// Every run starts at the level's default speed until the player changes it.
		speed = defaultSpeed;
	}

	// ------------------------------------------------------
	// Update
	// ------------------------------------------------------
	public void update() {
		// update player
		player.update();
		// update tile map
		tileMap.setPosition(160 - x, 120 - y);
		tileMap.fixBounds();
		// ogni 30 pixel il player avanza di una posizione
		if (px % tileMap.getTileSize() == 0) {
			// With speed 2, px runs 0, 2, 4 … 30, so the column steps at px 0, 30, 60, which is
			// one column per 30-pixel tile.
			player.setX(1);
		}
		// faccio scorrere la mappa
		x += speed;
		// aggiorno la posizione del player
		px += speed;
		// Death is set by the player during its own update; here the counters are rewound so the
		// next frame starts over.
		if (!player.isAlive()) {
			x = 160;
			px = 0;
			player.reset();
			player.setAlive(true);
		}
	}

	// ------------------------------------------------------
	// Draw
	// ------------------------------------------------------
	public void draw(Graphics2D g) {
		tileMap.draw(g);
		g.drawString(levelName, 20, 20);
		player.draw(g);
	}

	// ------------------------------------------------------
	// Handel input : metodo non utilizzato
	// ------------------------------------------------------
	public void handleInput() {

	}

	// ------------------------------------------------------
	// Get next level
	// ------------------------------------------------------
	public abstract void nextLevel();

	public int getDefaultSpeed() {
		return defaultSpeed;
	}

	// ------------------------------------------------------
	// Set Speed
	// ------------------------------------------------------
	public void setSpeed(int speed) {
		this.speed = speed;
	}
}

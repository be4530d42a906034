/*
 * Holds the player state shared with Square: the alive flag, power-up timers and flags, column x,
 * and the map and level it belongs to. The constructor only stores references, so init must then
 * be called to reset the state, as Square does after loading its images.
 */
package com.torbeno.Player;

import com.torbeno.Map.TileMap;
import com.torbeno.Model.ILevel;

public abstract class SquareSave {

	// ----------------------
	// Variable Declaretion
	// ----------------------
	protected boolean alive;
	protected int invincibleTime;
	protected int speedTime;
	protected boolean invincible;
	protected boolean speedChanged;

	protected TileMap tileMap;
	protected ILevel currentLevel;

	protected double x;

	// ----------------------
	// Constructor
	// ----------------------
	public SquareSave(TileMap tm, ILevel l) {
		tileMap = tm;
		currentLevel = l;
	}

	public void init() {
		alive = true;
		invincibleTime = 0;
		speedTime = 0;
		invincible = false;
		speedChanged = false;
		x = 0;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public boolean isSpeedChanged() {
		return speedChanged;
	}

	public boolean isInvincible() {
		return invincible;
	}
	
	public void setX(int num) {
		// Adds num to x; GeneralLevel calls it with 1 once per tile scrolled.
		this.x = x + num;
	}

	public void reset() {
		// Rewinds only the column; timers and flags keep their values.
		x = 0;
	}
	

}

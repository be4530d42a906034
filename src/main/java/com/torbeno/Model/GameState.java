package com.torbeno.Model;

import java.awt.Graphics2D;

/**
 * A screen of the game that the GameStateManager holds, updates and draws.
 */
public abstract class GameState {

	protected GameStateManager gsm;

	/**
	 * The manager only calls update and draw; each state's own code uses init and handleInput.
	 */
	public GameState(GameStateManager gsm) {
		this.gsm = gsm;
	}

	public abstract void init();

	public abstract void update();

	public abstract void draw(Graphics2D g);

	public abstract void handleInput();
}

package com.torbeno.Model;

import java.awt.Graphics2D;

/**
 * Holds the current state; the game opens on the menu (state 0).
 */
public class GameStateManager {

	protected GameState currentState;

	public GameStateManager() {
		setState(0);
	}

	// ------------------------------------------------------
	// Set State: each state starts fresh
	// ------------------------------------------------------
	public void setState(int state) {
		// States 0, 1 and any unknown number open the menu. Each call builds a new object, so
		// re-entering a level restarts it.
		switch (state) {
		case 2:
			currentState = new Level1(this);
			break;
		case 3:
			currentState = new Level2(this);
			break;
		case 4:
			currentState = new Level3(this);
			break;
		case 5:
			currentState = new EndGame(this);
			break;
		default:
			currentState = new MenuState(this);
		}
	}

	public void update() {
		currentState.update();
	}

	public void draw(Graphics2D g) {
		currentState.draw(g);
	}
}

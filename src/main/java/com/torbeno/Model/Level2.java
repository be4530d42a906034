package com.torbeno.Model;

public class Level2 extends GeneralLevel {

	// -----------------------------------------
	// Constructor
	// It's used the same one of the first level
	// but the settings are different...
	// -----------------------------------------
	public Level2(GameStateManager gsm) {
		// Scrolls 3 pixels per frame, faster than level 1.
		super(gsm, "Level 2", 3, "/Maps/level1b.map");
	}

	// -----------------------------------------
	// Next Level
	// -----------------------------------------
	@Override
	public void nextLevel() {
		// State 4 follows this level.
		gsm.setState(4);

	}
}

package com.torbeno.Model;

public class Level3 extends GeneralLevel {

	// -----------------------------------------
	// Constructor
	// It's used the same one of the first level
	// but the settings are different...
	// -----------------------------------------
	public Level3(GameStateManager gsm) {
		// Same speed as level 2, a different map.
		super(gsm, "Level 3", 3, "/Maps/level1c.map");
	}

	// -----------------------------------------
	// Next Level
	// -----------------------------------------
	@Override
	public void nextLevel() {
		// State 5 follows the last level.
		gsm.setState(5);

	}

}

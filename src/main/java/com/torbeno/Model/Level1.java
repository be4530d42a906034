/*
 * First level, named "Level 1", with speed 2 and map level1a. Finishing it switches the manager to
 * state 3.
 */
package com.torbeno.Model;

public class Level1 extends GeneralLevel {

	public Level1(GameStateManager gsm) {
		super(gsm, "Level 1", 2, "/Maps/level1a.map");
	}

	@Override
	public void nextLevel() {
		gsm.setState(3);
	}
}

/*
 * Player piece of a colour-matching runner. Each update reads the colour buttons and asks the tile
 * map for the obstacle code at column x. It then applies power-ups that match the current colour,
 * runs the invincibility and slowdown timers, and kills the player on a mismatched colour tile. A
 * GOAL tile asks the level to advance. Colours, tiles and power-ups share one int numbering, so
 * codColor is compared directly with the obstacle code. Speed changes go through the ILevel, and
 * death is signalled through setAlive.
 */
package com.torbeno.Player;

import com.torbeno.Handlers.Keys;
import com.torbeno.Map.TileMap;
import com.torbeno.Model.ILevel;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Square extends SquareSave {

	// ----------------------
	// Constants
	// ----------------------
	private static final int RED = 34;
	private static final int BLUE = 33;
	private static final int YELLOW = 35;
	private static final int GREEN = 36;
	private static final int INVINCIBLER = 41;
	private static final int INVINCIBLEB = 42;
	private static final int INVINCIBLEY = 43;
	private static final int INVINCIBLEG = 44;
	/**
	 * While codColor holds this value, the death test is skipped entirely.
	 */
	private static final int FULLINVINCIBLE = 50;
	private static final int SPEEDdownR = 37;
	private static final int SPEEDdownB = 38;
	private static final int SPEEDdownY = 39;
	private static final int SPEEDdownG = 40;
	/**
	 * Level speed used while slowed; it is 1, below every default speed in the levels.
	 */
	private static final int SPEEDdown = 1;
	private static final int GOAL = 45;

	// ----------------------
	// Variable Declaretion
	// ----------------------
	private BufferedImage red;
	private BufferedImage blue;
	private BufferedImage yellow;
	private BufferedImage green;
	private BufferedImage multiColor;
	private BufferedImage currentPlayer;

	/**
	 * Starts at RED to match the red image first set as currentPlayer.
	 */
	private int codColor = RED;
	private int obstacle;
	private int defaultSpeed;

	// ----------------------
	// Constructor
	// ----------------------
	public Square(TileMap tm, ILevel l) {
		super(tm, l);
		// Load image
		try {
			red = ImageIO.read(getClass().getResource("/Player/rosso.png"));
			blue = ImageIO.read(getClass().getResource("/Player/blue.png"));
			yellow = ImageIO.read(getClass().getResource("/Player/giallo.png"));
			green = ImageIO.read(getClass().getResource("/Player/verde.png"));
			multiColor = ImageIO.read(getClass().getResource("/Player/invincible.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		currentPlayer = red;
		// Kept so the slowdown and death paths can restore the level's original speed after
		// forcing it to SPEEDdown.
		defaultSpeed = currentLevel.getDefaultSpeed();
		// Resets flags, timers and x only after the images are loaded.
		super.init();
	}

	// ------------------------------------------------------
	// Update
	// ------------------------------------------------------
	public void update() {
		// leggo l'input
		handleInput();
		// Ottengo il tipo di ostacolo
		obstacle = tileMap.getObstacle((int) x);
		// ottengo il tipo di modificatore
		switchObstacle(obstacle);

		// se il player è invincibile conto il tempo di invincibilità
		if (isInvincible()) {
			// Counts updates spent invincible; at 350 the state ends below and the player is
			// forced back to red, whatever colour was chosen before.
			invincibleTime++;
			setColor(FULLINVINCIBLE);
			currentPlayer = multiColor;
		}
		if (invincibleTime >= 350) {
			invincible = false;
			currentPlayer = red;
			setColor(RED);
			invincibleTime = 0;
		}

		if (isSpeedChanged()) {
			// riduco la velocità del livello a 1
			currentLevel.setSpeed(SPEEDdown);
			// The speed is forced to SPEEDdown every update while slowed, and 349 slowed updates
			// end it.
			speedTime++;
		}
		if (speedTime >= 349) {
			speedChanged = false;
			// ripristino la velocità originale del livello
			currentLevel.setSpeed(defaultSpeed);
			speedTime = 0;
		}
		
		// Death needs a wrong color, no invincibility, a tile other than 30 and a code of GREEN or
		// less, so power-up and goal codes (37 to 45) never kill.
		if ((codColor != obstacle && codColor != FULLINVINCIBLE && obstacle != 30) && obstacle <= GREEN) {
			// se il player collide riparto da 0,0
			tileMap.setPosition(0, 0);

			speedTime = 0;
			speedChanged = false;
			// 30 is a code that both the death test and the goal test skip, so the rest of this
			// update does nothing more.
			obstacle = 30;
			// reset della velocità del livello
			currentLevel.setSpeed(defaultSpeed);

			// se collide il player muore
			setAlive(false);
		}

		// A goal tile hands control to the level; for Level1 that means state 3.
		if (obstacle == GOAL) {
			currentLevel.nextLevel();
		}
	}

	// ------------------------------------------------------
	// Draw
	// ------------------------------------------------------
	public void draw(Graphics2D g) {
		// Input is also read here, so a colour press changes the sprite even before the next
		// update.
		handleInput();
		// The sprite always sits at screen position 0,180 while the map scrolls beneath it.
		g.drawImage(currentPlayer, 0, 180, null);
	}

	// ------------------------------------------------------
	// Handel Input
	// ------------------------------------------------------
	private void handleInput() {
		// While invincible the buttons are ignored, which keeps codColor at FULLINVINCIBLE for the
		// death test.
		if (!isInvincible()) {
			if (Keys.isPressed(Keys.BUTTON1)) {
				currentPlayer = red;
				setColor(RED);
			}
			if (Keys.isPressed(Keys.BUTTON2)) {
				currentPlayer = blue;
				setColor(BLUE);
			}
			if (Keys.isPressed(Keys.BUTTON3)) {
				currentPlayer = yellow;
				setColor(YELLOW);

			}
			if (Keys.isPressed(Keys.BUTTON4)) {
				currentPlayer = green;
				setColor(GREEN);
			}
		}
	}

	// ------------------------------------------------------
	// Switch Obstacle Type
	// Check the ostacle type and power up
	// ------------------------------------------------------
	private void switchObstacle(int obstacleType) {
		// A power-up applies only when its colour matches the player's colour. For example, tile
		// 41 (INVINCIBLER) grants invincibility only while codColor is RED. Any other code leaves
		// the state unchanged.
		switch (obstacleType) {
		case SPEEDdownR:
			if (codColor == RED) {
				speedChanged = true;
			}
			break;
		case SPEEDdownB:
			if (codColor == BLUE) {
				speedChanged = true;
			}
			break;
		case SPEEDdownY:
			if (codColor == YELLOW) {
				speedChanged = true;
			}
			break;
		case SPEEDdownG:
			if (codColor == GREEN) {
				speedChanged = true;
			}
			break;
		case INVINCIBLER:
			if (codColor == RED) {
				invincible = true;
			}
			break;
		case INVINCIBLEB:
			if (codColor == BLUE) {
				invincible = true;
			}
			break;
		case INVINCIBLEY:
			if (codColor == YELLOW) {
				invincible = true;
			}
			break;
		case INVINCIBLEG:
			if (codColor == GREEN) {
				invincible = true;
			}
			break;
		}
	}

	// ------------------------------------------------------
	// Set&Get Color
	// ------------------------------------------------------
	public int getColor() {
		return codColor;
	}

	public void setColor(int color) {
		this.codColor = color;
	}
}

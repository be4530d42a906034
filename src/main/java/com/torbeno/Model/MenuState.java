/*
 * Title menu with two options, Start and Quit. The constructor loads the marker image and the
 * fonts. Each update reads keys: UP and DOWN set currentChoice to 0 or 1, and ENTER acts on it.
 * draw paints a four-coloured background, the title, the options and the marker beside the
 * selected option. Start switches the manager to state 2, and Quit ends the process.
 */
package com.torbeno.Model;

import com.torbeno.Handlers.Keys;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class MenuState extends GameState {

	// ----------------------
	// Variable Declaretion
	// ----------------------
	private BufferedImage head;
	/**
	 * 0 marks Start and 1 marks Quit; it starts at 0, the int default, so Start is selected first.
	 */
	private int currentChoice;
	private Color titleColor;
	private Font titleFont;
	private Font font;

	// ----------------------
	// Constructor
	// ----------------------
	public MenuState(GameStateManager gsm) {
		super(gsm);
		// All assignments share one try, so if the image read throws, the colour and fonts after
		// it are left unset as well.
		try {
			head = ImageIO.read(getClass().getResourceAsStream("/Player/littleSquare.png"));
			titleColor = Color.BLACK;
			titleFont = new Font("Times New Roman", Font.PLAIN, 28);
			font = new Font("Arial", Font.PLAIN, 14);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------
	// Init
	// ------------------------------------------------------
	public void init() {

	}

	// ------------------------------------------------------
	// Update
	// ------------------------------------------------------
	public void update() {
		handleInput();
	}

	// ------------------------------------------------------
	// Draw
	// ------------------------------------------------------
	public void draw(Graphics2D g) {

		/**
		 * Il colore di sfondo è dato da 4 quadranti di diverso colore
		 */
		g.setColor(Color.BLUE);
		// The four fills split the 320x240 frame at x 160 and y 120 into coloured quadrants.
		g.fillRect(0, 0, 160, 120);
		g.setColor(Color.YELLOW);
		g.fillRect(160, 0, 160, 120);
		g.setColor(Color.RED);
		g.fillRect(0, 120, 160, 240);
		g.setColor(Color.GREEN);
		g.fillRect(160, 120, 320, 240);

		// ----------------------
		// Draw Title
		// ----------------------
		g.setColor(titleColor);
		g.setFont(titleFont);
		g.drawString("C O L O R  S Q U A R E", 20, 90);
		g.setFont(font);
		g.setColor(Color.BLACK);
		// ----------------------
		// Draw Menu Options
		// ----------------------
		g.drawString("Start", 145, 165);
		g.drawString("Quit", 145, 185);
		// ----------------------
		// Draw Menu Head
		// ----------------------
		if (currentChoice == 0) {
			// Marker y values 154 and 174 put the 10-pixel-high image just above the baselines 165
			// and 185 of the option text.
			g.drawImage(head, 125, 154, 11, 10, null);
		} else if (currentChoice == 1) {
			g.drawImage(head, 125, 174, 11, 10, null);
		}
		// ----------------------
		// Draw Credits
		// ----------------------
		g.drawString("Created by Jane Doe and John Roe", 10, 232);
	}

	// ------------------------------------------------------
	// Select menu options
	// ------------------------------------------------------
	private void select() {
		// Only 0 and 1 are acted on; any other value does nothing.
		if (currentChoice == 0) {
			gsm.setState(2);
		} else if (currentChoice == 1) {
			System.exit(0);
		}
	}

	// ------------------------------------------------------
	// Handel Input
	// ------------------------------------------------------
	public void handleInput() {
		// ENTER is tested before UP and DOWN, so when they arrive in the same frame, the choice
		// held before the frame is the one selected.
		if (Keys.isPressed(Keys.ENTER))
			select();
		if (Keys.isPressed(Keys.UP))
			currentChoice = 0;
		if (Keys.isPressed(Keys.DOWN))
			currentChoice = 1;
	}

}

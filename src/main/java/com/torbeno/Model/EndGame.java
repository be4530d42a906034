/*
 * Shows the win screen, with a cup image and two lines of white text on a black background, and
 * ends the process when ESC is pressed. The constructor loads the image once through init. After
 * that, update only polls the keys and draw repaints the whole frame.
 */
package com.torbeno.Model;

import com.torbeno.Handlers.Keys;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class EndGame extends GameState {

	private BufferedImage cup;

	public EndGame(GameStateManager gsm) {
		super(gsm);
		init();
	}

	// ------------------------------------------------------
	// Init
	// ------------------------------------------------------
	public void init() {
		try {
			// The path is resolved on the class path; if the read throws, the stack trace is
			// printed and cup stays null.
			cup = ImageIO.read(getClass().getResource("/Player/cup.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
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
		g.setColor(Color.BLACK);
		// Clears the full 320x240 frame so nothing from the previous state shows through.
		g.fillRect(0, 0, 320, 240);
		// The cup is scaled to 120x100 and placed so its centre is at 100 + 120/2 = 160, half of
		// the 320-pixel width.
		g.drawImage(cup, 100, 0, 120, 100, null);
		g.setColor(Color.WHITE);
		g.setFont(new Font("Times New Roman", Font.PLAIN, 28));
		g.drawString("You Win!", 20, 120);
		g.setColor(Color.WHITE);
		g.drawString("Press ESC to escape.", 20, 150);
	}

	// ------------------------------------------------------
	// Handel Input
	// ------------------------------------------------------
	public void handleInput() {
		if (Keys.isPressed(Keys.ESCAPE)) {
			System.exit(0);
		}
	}
}

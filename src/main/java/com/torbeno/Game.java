/*
 * Runs the game on two threads: a loop thread updates the current state and draws it into an
 * off-screen image, then calls repaint, and the event thread's paint copies that image onto the
 * panel. The panel is also its own key listener, so it must hold focus for Keys to see any
 * presses.
 */
package com.torbeno;

import com.torbeno.Handlers.Keys;
import com.torbeno.Model.GameStateManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Starts the game: a 320x240 window, a loop of about 60 frames a second that updates and then
 * draws the current state, and the key listener that feeds Keys.
 */
public class Game extends JPanel implements Runnable, KeyListener {

	/**
	 * 1000 / 60 truncates to 16, so a frame lasts 16 ms, about 62 frames a second.
	 */
	private static final int FRAME_MILLIS = 1000 / 60;

	private final BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g = image.createGraphics();
	private final GameStateManager gsm = new GameStateManager();

	public Game() {
		setPreferredSize(new Dimension(320, 240));
		setFocusable(true);
		addKeyListener(this);
	}

	public static void main(String[] args) {
		JFrame window = new JFrame("Color Square");
		Game game = new Game();
		window.setContentPane(game);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setResizable(false);
		window.pack();
		window.setVisible(true);
		// Key events reach only the focused component, so focus is requested after the window is
		// shown.
		game.requestFocusInWindow();
		new Thread(game).start();
	}

	// ------------------------------------------------------
	// Game loop
	// ------------------------------------------------------
	public void run() {
		while (true) {
			long start = System.nanoTime();
			gsm.update();
			gsm.draw(g);
			repaint();
			// Elapsed nanoseconds become whole milliseconds: a 5 ms frame sleeps 11 ms, and a 20
			// ms frame gives -4, which the max below raises to 1 ms.
			long wait = FRAME_MILLIS - (System.nanoTime() - start) / 1000000;
			try {
				Thread.sleep(Math.max(wait, 1));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void paintComponent(Graphics screen) {
		screen.drawImage(image, 0, 0, null);
	}

	public void keyPressed(KeyEvent e) {
		Keys.keySet(e.getKeyCode(), true);
	}

	public void keyReleased(KeyEvent e) {
		Keys.keySet(e.getKeyCode(), false);
	}

	public void keyTyped(KeyEvent e) {
	}
}

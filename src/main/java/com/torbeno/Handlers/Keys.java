package com.torbeno.Handlers;

import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The keys the game reads, and which of them are held down now; the game window's key listener
 * feeds it through keySet.
 */
public class Keys {

	// ----------------------
	// Constants
	// ----------------------
	public static final int UP = KeyEvent.VK_UP;
	public static final int DOWN = KeyEvent.VK_DOWN;
	public static final int ENTER = KeyEvent.VK_ENTER;
	public static final int ESCAPE = KeyEvent.VK_ESCAPE;
	// Colour keys: red, blue, yellow, green
	public static final int BUTTON1 = KeyEvent.VK_1;
	public static final int BUTTON2 = KeyEvent.VK_2;
	public static final int BUTTON3 = KeyEvent.VK_3;
	public static final int BUTTON4 = KeyEvent.VK_4;

	/**
	 * Concurrent because the key listener writes on the event thread while the loop thread reads.
	 */
	private static final Set<Integer> held = ConcurrentHashMap.newKeySet();

	/**
	 * Releasing a key that is not held changes nothing; any key code is stored, not only the
	 * constants above.
	 */
	public static void keySet(int k, boolean pressed) {
		if (pressed) {
			held.add(k);
		} else {
			held.remove(k);
		}
	}

	public static boolean isPressed(int k) {
		return held.contains(k);
	}
}

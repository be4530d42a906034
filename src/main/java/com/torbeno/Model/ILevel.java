/*
 * Contract that Square uses to act on its level: read the default speed, change the current speed,
 * and move on to the next level.
 */
package com.torbeno.Model;

import java.awt.Graphics2D;

public interface ILevel {

	public abstract void init();

	public abstract void update();

	public abstract void draw(Graphics2D g);

	public abstract int getDefaultSpeed();

	public abstract void setSpeed(int speed);

	public abstract void nextLevel();
}

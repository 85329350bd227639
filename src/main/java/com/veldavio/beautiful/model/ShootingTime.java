package com.veldavio.beautiful.model;

/**
 * A recording length choice: time in seconds, isMiddle marks the chosen one.
 */
public class ShootingTime {

    public int time;
    public boolean isMiddle;
}

/*
 * Stand-in for Sony's Smart Extension library, which no package registry serves: only the
 * members that this project calls.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

/** A touch on the watch, in control pixel coordinates. Action 0 is a press. */
public class ControlTouchEvent {
    private final int mAction;
    private final int mX;
    private final int mY;

    public ControlTouchEvent(final int action, final int x, final int y) {
        mAction = action;
        mX = x;
        mY = y;
    }

    public int getAction() {
        return mAction;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }
}

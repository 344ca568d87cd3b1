// Stand-in for AndEngine's TouchEvent: a touch in scene coordinates.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Keeps only action and scene coordinates, unlike AndEngine's TouchEvent, which also carries a
 * pointer ID and MotionEvent.
 */
public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

    private final int mAction;
    private final float mX, mY;

    public TouchEvent(int pAction, float pX, float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public int getAction() {
        return mAction;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}

// Stand-in for AndEngine's TimerHandler: calls back each
// time the given seconds have passed on the engine's clock, once or, with auto reset, again and again.
package org.anddev.andengine.engine.handler.timer;

public class TimerHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsPassed;
    private boolean mTriggered;

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    public void onUpdate(float pSecondsElapsed) {
        mSecondsPassed += pSecondsElapsed;
        while (!mTriggered && mSecondsPassed >= mTimerSeconds) {
            mSecondsPassed -= mTimerSeconds;
            mTriggered = !mAutoReset;
            mTimerCallback.onTimePassed(this);
        }
    }
}

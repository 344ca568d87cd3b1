// Stand-in for AndEngine's Music: there is no audio
// device, so it keeps the player's state (playing, looping, volume) and plays nothing.
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying, mLooping;
    private float mVolume = 1;

    Music() {
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }
}

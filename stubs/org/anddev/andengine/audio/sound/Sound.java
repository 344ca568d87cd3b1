// Stand-in for AndEngine's Sound: there is no audio
// device, so play() logs the sound and its volume under the tag "Sound".
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
    private final String mAssetPath;
    private float mVolume = 1;

    Sound(String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public void play() {
        Log.i("Sound", "play " + mAssetPath + " at volume " + mVolume);
    }
}

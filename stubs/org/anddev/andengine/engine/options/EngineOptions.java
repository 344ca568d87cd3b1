// Stand-in for AndEngine's EngineOptions.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation {
        LANDSCAPE, PORTRAIT
    }

    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;

    /**
     * Fullscreen and the resolution policy are dropped; AndEngine keeps both.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    /** Audio is always at hand here. */
    public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
        return this;
    }

    public EngineOptions setNeedsSound(boolean pNeedsSound) {
        return this;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public Camera getCamera() {
        return mCamera;
    }
}

// Stand-in for AndEngine's Engine. Nothing is drawn: while started it runs
// the update handlers on the main looper; it hands surface view touches to the scene in camera coordinates.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
    private static final long FRAME_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    /**
     * Both managers always exist here; AndEngine's Engine throws when one is asked for without
     * setNeedsMusic or setNeedsSound in the options.
     */
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private long mLastFrame;

    /**
     * Runs every 16 ms on the main looper, so Robolectric's idling drives it; AndEngine runs
     * updates on its own update thread.
     */
    private final Runnable mFrame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            float secondsElapsed = (now - mLastFrame) / 1000f;
            mLastFrame = now;
            for (TimerHandler handler : mUpdateHandlers) {
                handler.onUpdate(secondsElapsed);
            }
            mHandler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public void registerUpdateHandler(TimerHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void start() {
        mHandler.removeCallbacks(mFrame);
        mLastFrame = SystemClock.uptimeMillis();
        mHandler.postDelayed(mFrame, FRAME_MILLIS);
    }

    public void stop() {
        mHandler.removeCallbacks(mFrame);
    }

    public boolean onTouch(View pView, MotionEvent pEvent) {
        if (mScene == null) {
            return false;
        }
        Camera camera = mEngineOptions.getCamera();
        return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(),
                pEvent.getX() * camera.getWidth() / pView.getWidth(),
                pEvent.getY() * camera.getHeight() / pView.getHeight()));
    }
}

/*
 * Sets up the map screen: a landscape engine whose camera spans the 480x320 base layout scaled
 * through G, a one-layer scene, and a call to requestInters once loading finishes.
 */
package com.fennovel.labyrinth;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;

/**
 * @category Pantalla del mapa.
 */
public class Map extends MyBaseGameActivity {

    @Override
    public Engine onLoadEngine() {
        /** SETUP CAMERA & ENGINE */
        Camera camera = new Camera(0, 0, G.getX(480), G.getY(320));
        // The camera and the ratio policy get the same scaled size, and the int cast truncates:
        // with scaleX 1.5 the width is 720, with 1.333 it is 639.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
                        new RatioResolutionPolicy((int) G.getX(480), (int) G.getY(320)), camera));
    }

    @Override
    public Scene onLoadScene() {
        return new Scene(1);
    }

    /** INTERSTICIAL AL TERMINAR DE CARGAR */
    @Override
    public void onLoadComplete() {
        requestInters();
    }
}

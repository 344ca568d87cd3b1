// Stand-in for AndEngine's RenderSurfaceView: a plain view that hands its
// touches to the engine. Nothing is drawn: no GL.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    public void setRenderer(Engine pEngine) {
        setOnTouchListener(pEngine);
    }
}

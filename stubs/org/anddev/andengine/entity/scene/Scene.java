// Stand-in for AndEngine's Scene: layers of sprites, and
// touch areas that receive the touches falling on them, the last registered first.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
    public interface ITouchArea {
        boolean contains(float pX, float pY);

        float getX();

        float getY();
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
                float pTouchAreaLocalY);
    }

    public static class Layer {
        private final ArrayList<Sprite> mEntities = new ArrayList<Sprite>();
        private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

        public void addEntity(Sprite pEntity) {
            mEntities.add(pEntity);
        }

        public int getEntityCount() {
            return mEntities.size();
        }

        public void registerTouchArea(ITouchArea pTouchArea) {
            mTouchAreas.add(pTouchArea);
        }
    }

    private final Layer[] mLayers;
    private IOnAreaTouchListener mOnAreaTouchListener;

    public Scene(int pLayerCount) {
        mLayers = new Layer[pLayerCount];
        for (int i = 0; i < pLayerCount; i++) {
            mLayers[i] = new Layer();
        }
    }

    public Layer getLayer(int pLayerIndex) {
        return mLayers[pLayerIndex];
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        for (int l = mLayers.length - 1; l >= 0 && mOnAreaTouchListener != null; l--) {
            ArrayList<ITouchArea> areas = mLayers[l].mTouchAreas;
            for (int i = areas.size() - 1; i >= 0; i--) {
                ITouchArea area = areas.get(i);
                // Local coordinates are plain offsets from the area's position; AndEngine converts
                // the scene point through the area's transform, so rotation and scale count there.
                if (area.contains(x, y)
                        && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, x - area.getX(), y - area.getY())) {
                    return true;
                }
            }
        }
        return false;
    }
}

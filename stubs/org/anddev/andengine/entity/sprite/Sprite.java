// Stand-in for AndEngine's Sprite: a rectangle showing a texture region. Nothing is drawn.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite implements Scene.ITouchArea {
    private float mX, mY;
    private final float mWidth, mHeight;
    private final TextureRegion mTextureRegion;

    public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureRegion = pTextureRegion;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public TextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    /**
     * A plain axis-aligned box; AndEngine's test follows the sprite's rotation and scale.
     */
    public boolean contains(float pX, float pY) {
        return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight;
    }
}

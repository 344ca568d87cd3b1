// Stand-in for AndEngine's TextureRegion: an image on a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
    private final int mWidth;
    private boolean mFlippedHorizontal;

    /**
     * Keeps only the width; AndEngine also keeps texture, position and height.
     */
    public TextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
        mWidth = pWidth;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isFlippedHorizontal() {
        return mFlippedHorizontal;
    }

    public void setFlippedHorizontal(boolean pFlippedHorizontal) {
        mFlippedHorizontal = pFlippedHorizontal;
    }
}

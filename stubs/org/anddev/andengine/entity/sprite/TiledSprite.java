// Stand-in for AndEngine's TiledSprite: a sprite showing one tile of its tiled region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite {
    /**
     * Kept per sprite; AndEngine stores it on the tiled region.
     */
    private int mCurrentTileIndex;

    public TiledSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
    }

    @Override
    public TiledTextureRegion getTextureRegion() {
        return (TiledTextureRegion) super.getTextureRegion();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pTileIndex) {
        mCurrentTileIndex = pTileIndex;
    }
}

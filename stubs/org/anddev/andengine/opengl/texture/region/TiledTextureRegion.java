// Stand-in for AndEngine's TiledTextureRegion: a region cut into tiles.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
        super(pTexture, pX, pY, pWidth, pHeight);
    }
}

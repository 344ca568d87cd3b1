// Stand-in for AndEngine's TextureManager: there is no GL, so loading a texture uploads nothing.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
    public void loadTextures(Texture... pTextures) {
    }
}

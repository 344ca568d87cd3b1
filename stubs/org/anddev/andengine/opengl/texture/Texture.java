// Stand-in for AndEngine's Texture: GL memory, of which there is none.
package org.anddev.andengine.opengl.texture;

public class Texture {
    public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
    }
}

// Stand-in for AndEngine's TextureOptions: GL filtering settings, which nothing reads since nothing is drawn.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}

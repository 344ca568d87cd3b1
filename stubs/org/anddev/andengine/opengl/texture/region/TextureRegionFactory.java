// Stand-in for AndEngine's TextureRegionFactory: reads the size of an
// image asset under the base path; a missing asset fails.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(Texture pTexture, Context pContext, String pAssetPath,
            int pTexturePositionX, int pTexturePositionY) {
        // Only the image size is read; AndEngine's factory also adds the asset to the texture for
        // upload.
        BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
        return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext, String pAssetPath,
            int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
        BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
        return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, bounds.outWidth,
                bounds.outHeight, pTileColumns, pTileRows);
    }

    private static BitmapFactory.Options readBounds(Context pContext, String pAssetPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
        }
        return bounds;
    }
}

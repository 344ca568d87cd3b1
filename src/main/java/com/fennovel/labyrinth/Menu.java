/*
 * Shows the game's landscape title screen: a background, a start button, a sound toggle and a rat
 * that walks back and forth along the bottom. The engine calls onLoadEngine first (screen size,
 * saved volume, camera), then onLoadResources (textures, sprites, music), then onLoadScene (touch
 * areas and a delayed start of the rat timer), so the sprites exist before they are registered.
 * Touches reach onAreaTouched, which opens the Map activity or flips the volume between 0 and 1
 * and saves it. The rat's walk is a small state machine in ratAnimationHandler driven by the id,
 * toChange, velX and posX fields, and the back key opens an exit dialog instead of closing.
 */
package com.fennovel.labyrinth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * @category Pantalla del menú.
 */
public class Menu extends MyBaseGameActivity implements Scene.IOnAreaTouchListener {
    /** TEXTURAS */
    private int P64, P128, P256, P512;

    /*
     * ******************************************************************** VARIABLES GLOBALES
     ********************************************************************** */
    private Camera mCamera;
    /**
     * Single-layer scene built in onLoadResources; every sprite goes on layer 0.
     */
    private Scene mScene;
    /**
     * Stays null when the music asset fails to load.
     */
    private Music mMusic = null;
    private Sound mSound;
    /** CAMPOS MENU */
    private Sprite mBackgroundSp;
    /**
     * Rat from a 4 by 6 tile sheet (tiles 0 to 23); the timer moves it and swaps its tile.
     */
    private TiledSprite mRatSp;
    /**
     * Start button; tile 0 is idle, tile 1 is set on press.
     */
    private TiledSprite mPlaySp;
    /**
     * Sound toggle whose tile index is set to G.volume, so tile 0 means muted and tile 1 means on.
     */
    private TiledSprite mVolumeSp;

    /*
     * ******************************************************************* METODOS GENERADOS
     ********************************************************************** */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Engine onLoadEngine() {
        /** ALTO Y ANCHO DE PANTALLAS, TABLETS ETC */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        G.width = displayMetrics.widthPixels;
        G.height = displayMetrics.heightPixels;
        // The game runs in landscape, so the longer side is taken as width whatever the current
        // orientation; e.g. 720 by 1280 becomes width 1280, height 720.
        if (G.height > G.width) {
            G.width = displayMetrics.heightPixels;
            G.height = displayMetrics.widthPixels;
        }
        // Scale factors against a 480 by 320 layout; a 1280 by 720 screen gives about 2.667 and
        // 2.25.
        G.scaleX = (float) G.width / 480;
        G.scaleY = (float) G.height / 320;
        // A width above 800 pixels selects the double-size textures in onLoadResources.
        if (G.width > 800) G.hdpi = true;
        /** CARGA VOLUMEN */
        settings = getSharedPreferences("SUPER_RAT", MODE_PRIVATE);
        // Volume is kept as 0 or 1 and defaults to 1 (on) on first run; settings must be set here
        // before onAreaTouched writes the same key.
        G.volume = (byte) settings.getInt("volume", 1);
        /** MANTIENE ENCENDIDO LA PANTALLA */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /** SETUP CAMERA & ENGINE */
        mCamera = new Camera(0, 0, G.getX(480), G.getY(320));
        // RatioResolutionPolicy keeps the ratio of the two sizes given, and music and sound are
        // enabled so onLoadResources can use the engine's music and sound managers.
        EngineOptions engOp =
                        new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
                                        (int) G.getX(480), (int) G.getY(320)), mCamera).setNeedsMusic(true).setNeedsSound(
                                        true);
        return new Engine(engOp);
    }

    /** RESOURCES */
    @Override
    public void onLoadResources() {
        // One layer; entities draw in the order added, so the background added first sits under
        // the rat and buttons.
        mScene = new Scene(1);
        /** CARGA TEXTURAS */
        if (G.hdpi) {
            // On hdpi every atlas size doubles so the larger assets under hdpi/ fit, staying
            // powers of two, e.g. 256 becomes 512.
            TextureRegionFactory.setAssetBasePath("hdpi/");
            P64 = 128;
            P128 = 256;
            P256 = 512;
            P512 = 1024;
        } else {
            TextureRegionFactory.setAssetBasePath("mdpi/");
            P64 = 64;
            P128 = 128;
            P256 = 256;
            P512 = 512;
        }
        /** CARGA BACKGROUND */
        Texture mBackgroundTx = new Texture(P512, P512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The whole background image sits at atlas origin 0,0 and is stretched over the full
        // camera size.
        TextureRegion mBackgroundRg = TextureRegionFactory.createFromAsset(mBackgroundTx, getApplicationContext(),
                        "menu.png", 0, 0);
        mBackgroundSp = new Sprite(0, 0, G.getX(480), G.getY(320), mBackgroundRg);
        mScene.getLayer(0).addEntity(mBackgroundSp);
        // A texture must be loaded into the texture manager for its sprites to draw.
        mEngine.getTextureManager().loadTextures(mBackgroundTx);
        /** CARGA RATON */
        Texture mRatTx = new Texture(P256, P256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // 4 columns by 6 rows give 24 tiles; the timer cycles 8 to 11 while walking and 20 to 23
        // while standing.
        TiledTextureRegion mRatRg =
                        TextureRegionFactory.createTiledFromAsset(mRatTx, getApplicationContext(), "raton.png", 0, 0, 4,
                                        6);
        mRatSp = new TiledSprite(G.getX(49), G.getY(265), G.getX(62), G.getY(42), mRatRg);
        mScene.getLayer(0).addEntity(mRatSp);
        /** POSICION INICIAL RATON */
        mRatSp.setCurrentTileIndex(20);
        mEngine.getTextureManager().loadTextures(mRatTx);
        /** CARGA BOTON START */
        Texture mPlayTx = new Texture(P256, P256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TiledTextureRegion mPlayRg =
                        TextureRegionFactory.createTiledFromAsset(mPlayTx, getApplicationContext(), "boton_start.png",
                                        0, 0, 1, 2);
        mPlaySp = new TiledSprite(G.getX(119), G.getY(200), G.getX(242), G.getY(72), mPlayRg);
        mScene.getLayer(0).addEntity(mPlaySp);
        mEngine.getTextureManager().loadTextures(mPlayTx);
        /** CARGA BOTON VOLUMEN */
        Texture mVolumeTx = new Texture(P128, P64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Two tiles side by side: 0 muted, 1 sound on.
        TiledTextureRegion mVolumeRg =
                        TextureRegionFactory.createTiledFromAsset(mVolumeTx, getApplicationContext(), "sonido.png", 0,
                                        0, 2, 1);
        mVolumeSp = new TiledSprite(G.getX(415), G.getY(255), G.getX(55), G.getY(55), mVolumeRg);
        mScene.getLayer(0).addEntity(mVolumeSp);
        /** POSICION BOTON VOLUMEN */
        mVolumeSp.setCurrentTileIndex(G.volume);
        mEngine.getTextureManager().loadTextures(mVolumeTx);
        /** CARGA MUSICA */
        try {
            // Any failure while loading music or sound is swallowed and leaves mMusic or mSound
            // null. onPause, onResume and onAreaTouched check them for null.
            mMusic =
                            MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sounds/menumusic.ogg");
            // Volume 0 or 1 from the saved setting, so with sound off the music still plays,
            // silently.
            mMusic.setLooping(true);
            mMusic.setVolume(G.volume);
            mMusic.play();
            /** CARGA SONIDO BOTON */
            SoundFactory.setAssetBasePath("sounds/");
            mSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "button.ogg");
            mSound.setVolume(G.volume);
        } catch (Exception e) {
        }
    }

    @Override
    public Scene onLoadScene() {
        /** CAMPOS */
        mEngine.setScene(mScene);
        /** REGISTRA EVENTOS */
        mScene.getLayer(0).registerTouchArea(mPlaySp);
        // Only the two buttons are touch areas, so the background and rat never reach
        // onAreaTouched.
        mScene.getLayer(0).registerTouchArea(mVolumeSp);
        mScene.setOnAreaTouchListener(this);
        /** RUTINA ANIMACION RATON */
        final long DELAY_MILLIS = 1000;
        // Handler tied to the looper of the thread running onLoadScene; the rat timer is
        // registered one second later instead of at once.
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                mEngine.registerUpdateHandler(ratAnimationHandler);
                // Also drops any other pending post of this runnable, so one post registers the
                // timer once.
                handler.removeCallbacks(this);
            }
        };
        handler.postDelayed(r, DELAY_MILLIS);
        return mScene;
    }

    @Override
    public void onLoadComplete() {
    }

    /** METODO AREA TOCADA */
    public boolean onAreaTouched(TouchEvent pEvent, Scene.ITouchArea pArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the initial press acts; moves and releases do nothing but are still consumed by the
        // true return.
        if (pEvent.getAction() == TouchEvent.ACTION_DOWN) {
            /** BOTON START */
            if (pArea.equals(mPlaySp)) {
                if (mSound != null) mSound.play();
                // Shows the pressed tile before the map screen opens.
                mPlaySp.setCurrentTileIndex(1);
                /** PANTALLA MAPA */
                startActivity(new Intent(this, Map.class));
            } else if (pArea.equals(mVolumeSp)) {
                /** VOLUMEN */
                editor = settings.edit();
                // Toggles between 0 and 1; any value other than 1 turns sound on. Turning on plays
                // the click so the player hears the change, turning off stays silent.
                if (G.volume == 1) {
                    G.volume = 0;
                    if (mMusic != null) mMusic.setVolume(0);
                    if (mSound != null) mSound.setVolume(0);
                } else {
                    G.volume = 1;
                    if (mMusic != null) mMusic.setVolume(G.volume);
                    if (mSound != null) {
                        mSound.setVolume(1);
                        mSound.play();
                    }
                }
                // Committed at once so the choice survives restarts and is read back in
                // onLoadEngine.
                editor.putInt("volume", G.volume);
                editor.commit();
                mVolumeSp.setCurrentTileIndex(G.volume);
            }
        }
        // Returns true for every event on either button, marking it handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mMusic != null) {
            // Music pauses whenever the activity leaves the front, e.g. while Map is on top, and
            // resumes in onResume.
            this.mMusic.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mMusic != null) {
            this.mMusic.resume();
        }
        // Requests a fresh banner each time the activity returns to the front.
        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /** LOGICA PARA EL RATON QUE SE ESCAPA */
    private final TimerHandler ratAnimationHandler = new TimerHandler(1 / 30f, true, new ITimerCallback() {
        // Fires 30 times a second and repeats; it only starts running once the delayed post from
        // onLoadScene registers it.
        public void onTimePassed(final TimerHandler pTimerHandler) {
            // velX is the state: 1 walking right, 0 standing, -1 walking left.
            switch (velX) {
                case 1:
                    // Two units per tick: going from 80 to 400 takes 160 ticks, about 5.3 seconds.
                    posX = posX + 2;
                    if (posX >= 400) {
                        posX = 400;
                        // On arrival the rat gets the first standing tile and stops.
                        id = 20;
                        velX = 0;
                    } else {
                        // The frame changes every fifth tick, cycling tiles 8, 9, 10, 11 and back
                        // to 8.
                        toChange--;
                        if (toChange == 0) {
                            toChange = 5;
                            id++;
                            if (id == 12) id = 8;
                        }
                    }
                    // The sprite is 62 wide and placed 31 left of posX, so posX is its centre;
                    // posX 80 gives 49, the starting x from onLoadResources.
                    mRatSp.setPosition(G.getX(posX - 31), G.getY(265));
                    mRatSp.setCurrentTileIndex(id);
                    break;
                case 0:
                    // Standing steps through tiles 20 to 23 every five ticks; reaching 24, about
                    // 20 ticks later, starts the next walk.
                    toChange--;
                    if (toChange == 0) {
                        toChange = 5;
                        id++;
                        if (id == 24) {
                            id = 8;
                            // At the right end the rat turns left with its texture mirrored;
                            // anywhere else, including the start at 80, it walks right unmirrored.
                            if (posX == 400) {
                                velX = -1;
                                mRatSp.getTextureRegion().setFlippedHorizontal(true);
                            } else {
                                velX = 1;
                                mRatSp.getTextureRegion().setFlippedHorizontal(false);
                            }
                        }
                        // While standing only the tile changes; the position is left as it is.
                        mRatSp.setCurrentTileIndex(id);
                    }
                    break;
                case -1:
                    posX = posX - 2;
                    // The left walk stops at 80, the starting point, so the rat shuttles between
                    // 80 and 400.
                    if (posX <= 80) {
                        posX = 80;
                        id = 20;
                        velX = 0;
                    } else {
                        toChange--;
                        if (toChange == 0) {
                            toChange = 5;
                            id++;
                            if (id == 12) {
                                id = 8;
                            }
                        }
                    }
                    mRatSp.setPosition(G.getX(posX - 31), G.getY(265));
                    mRatSp.setCurrentTileIndex(id);
                    break;
            }
        }
    });
    /**
     * Current tile index, starting on standing frame 20.
     */
    private byte id = 20;
    /**
     * Ticks left before the next frame change; counts down from 5 and reloads.
     */
    private byte toChange = 5;
    /**
     * Starts standing, so the first walk begins once the standing frames run out.
     */
    private byte velX = 0;
    /**
     * Horizontal centre in the 480-wide layout, kept between 80 and 400.
     */
    private int posX = 80;

    /** SHAREDPREFERENCES */
    private SharedPreferences settings;
    /**
     * Created from settings on each volume touch.
     */
    private SharedPreferences.Editor editor;

    AlertDialog.Builder builder;

    /**
     * DIALOGO SALIDA
     * */
    public void onBackPressed() {
        // The themed constructor needs API 11 (Honeycomb), so older systems get the default
        // dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            builder = new AlertDialog.Builder(this);
        else
            builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);

        builder.setTitle("Thanks");
        builder.setMessage("Thank You For using Our Application");
        // Opens the app's store listing through whatever handles ACTION_VIEW and thanks the user;
        // the menu activity stays open.
        builder.setNegativeButton("RATE APP", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.fennovel.labyrinth"));
                startActivity(intent);
                Toast.makeText(Menu.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();
            }
        });
        // The only button that ends the activity; dismissing the dialog any other way returns to
        // the menu.
        builder.setPositiveButton("QUIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // Opens the publisher's page of other apps.
        builder.setNeutralButton("MORE", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);
            }

        });
        // super.onBackPressed is never called, so the back key alone never closes the menu.
        builder.show();
    }
}

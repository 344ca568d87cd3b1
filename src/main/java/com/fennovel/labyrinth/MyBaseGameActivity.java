/*
 * Base for the game's screens that wraps the engine's render surface in a layout with an ad banner
 * and sets up an interstitial ad. onSetContentView builds a RelativeLayout with the
 * RenderSurfaceView centred and the banner at top centre, then requests the first banner;
 * loadBannerAd requests later ones. The interstitial shows itself when a load finishes, and
 * requestInters loads one only on every adShowCount-th call, counted across all instances since
 * the counters are static. The engine callbacks are empty stubs that subclasses such as Menu
 * override.
 */
package com.fennovel.labyrinth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * @category Clase personalizable, así solo se agrega en un unico punto los
 *           anuncios.
 */
public class MyBaseGameActivity extends BaseGameActivity {

	/**
	 * Null until onSetContentView runs, hence the check in loadBannerAd.
	 */
	AdView adView;
	/** ANUNCIO INTERSTICIAL */
	InterstitialAd inters;

	@Override
	public Engine onLoadEngine() {
		return null;
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		return null;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Read from a string resource in onSetContentView; stays 1, meaning every call, if that parse
	 * fails.
	 */
	private static int adShowCount = 1;
	private static int currentCount = 0;

	/** PIDE UN INTERSTICIAL CADA adShowCount LLAMADAS */
	public void requestInters() {

		currentCount++;
		// E.g. with adShowCount 3, calls 3, 6 and 9 load an ad.
		if (currentCount % adShowCount == 0) {

			AdRequest req = new AdRequest.Builder().build();
			// The listener set in onSetContentView shows the ad once it loads, so each successful
			// load here ends in a display.
			inters.loadAd(req);

		}
	}

	@Override
	protected void onSetContentView() {

		/** LAYOUT PRINCIPAL */
		RelativeLayout relativeLayout = new RelativeLayout(this);

		/** LAYOUTS INSIDE PARAMS */
		FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		try {

			// A parse failure keeps the previous value.
			adShowCount = Integer
					.parseInt(getString(R.string.ad_repeat_count));

		} catch (Exception e) {
		}
		
		/** INTERSTICIAL: SE MUESTRA AL CARGAR */
		inters = new InterstitialAd(this);
		inters.setAdUnitId(getString(R.string.inters_id));

		inters.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				// Shown straight from onAdLoaded, so the interstitial appears as soon as it
				// arrives.
				inters.show();

			}
		});

		/** OWN ADVIEW */
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_id));
		adView.setAdSize(AdSize.BANNER);
		adView.setTag("adView");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		// The first banner request marks the emulator as a test device; the requests in
		// loadBannerAd don't.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();

		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// super is not called, so the surface the engine draws into is created here and given the
		// engine from onLoadEngine.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		/** SURFACEVIEW PARAMS */
		RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				this.createSurfaceViewLayoutParams());

		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		surfaceViewLayoutParams.addRule(RelativeLayout.BELOW);

		// The surface is added first and the banner second, so the banner draws over the top of
		// the game view.
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewParams);

		adView.loadAd(adRequest);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

	}

	// CALL TO LOAD THE ADMOB ADVIEW
	public void loadBannerAd() {
		if (adView != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

}

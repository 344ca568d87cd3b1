// Stand-in for the Google Mobile Ads AdView: a plain view;
// loadAd logs the request under the tag "Ads" and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String mAdUnitId;

    public AdView(Context pContext) {
        super(pContext);
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String pAdUnitId) {
        mAdUnitId = pAdUnitId;
    }

    public void setAdSize(AdSize pAdSize) {
    }

    public void loadAd(AdRequest pAdRequest) {
        Log.i("Ads", "banner " + mAdUnitId + " loading");
    }
}

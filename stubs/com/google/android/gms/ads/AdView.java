// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the game's build brings the real one.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(adUnitId, error -> {
            if (destroyed || listener == null)
                return;
            if (error != null) {
                listener.onAdFailedToLoad(error);
                return;
            }
            listener.onAdLoaded();
            // This stub reports an impression right after each load, even when the view is hidden,
            // while the real SDK waits until the ad is displayed.
            listener.onAdImpression();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

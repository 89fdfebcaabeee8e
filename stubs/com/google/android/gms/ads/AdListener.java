// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the game's build brings the real one.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdLoaded() {}
    public void onAdImpression() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
}

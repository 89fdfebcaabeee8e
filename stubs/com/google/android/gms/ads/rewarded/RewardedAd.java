// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the game's build brings the real one.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Shows as if the player watched the ad to its reward and closed it at once. */
public class RewardedAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        MobileAds.answerLoad(adUnitId, error -> {
            if (error != null)
                loadCallback.onAdFailedToLoad(error);
            else
                loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null)
            paidListener.onPaidEvent(new AdValue());
        rewardListener.onUserEarnedReward(new RewardItem());
        if (callback != null)
            callback.onAdDismissedFullScreenContent();
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the game's build brings the real one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public class MobileAds {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before returning; the SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Stand-in only: answers a load later on the main looper, with null for an id of AdMob's form, else an error. */
    public static void answerLoad(String adUnitId, Consumer<LoadAdError> answer) {
        LoadAdError error = adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches() ? null
                : new LoadAdError(1, "Invalid ad unit id: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(error));
    }
}

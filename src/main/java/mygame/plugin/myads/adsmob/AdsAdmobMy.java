/*
 * Wraps the Google Mobile Ads SDK for one activity, driving three ad kinds: a positioned banner,
 * an interstitial (Full) and a rewarded ad (Gift). Every SDK event is passed to the IFAdsAdmobMy
 * callback given to the constructor. Most public entry points post the real work to a Handler on
 * the activity's main looper after 10 ms, so view changes run on the UI thread. Banner state is
 * shared through BNView, BNParentView, the BN flags and mapBannerECPM, a per-ad-unit cache of
 * loaded AdViews. Interstitial and rewarded ads each follow load, loaded flag, then show; show
 * returns false until a load has finished.
 */
package mygame.plugin.myads.adsmob;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdsAdmobMy {

    final static String myTag = "";

    /**
     * Gates log(); output is on by default and goes to the log with the empty myTag.
     */
    boolean _isLog = true;
    private Activity mActivity;
    private IFAdsAdmobMy mCb;
    boolean BNIsLoading = false;
    boolean BNIsLoaded = false;
    boolean BNIsShow = false;
    AdView BNView;
    /**
     * Horizontal offset as a fraction of half the screen width: 1.0 shifts the banner right by
     * half the screen, and values within ±0.0001 count as zero and centre it.
     */
    float BNDxCenter = 0f;
    int BNPos = 0; //0: top, 1: bot
    ViewGroup BNParentView;

    /**
     * Ad unit id mapped to the AdView that finished loading for it. Cached views stay attached to
     * BNParentView, only hidden, so requesting the same id again reshows them without a new ad
     * request.
     */
    HashMap<String, AdView> mapBannerECPM = new HashMap<>();

    boolean FullIsLoading = false;
    boolean FullISLoaded = false;
    InterstitialAd FullAd = null;

    boolean GiftIsLoading = false;
    boolean GiftISLoaded = false;
    RewardedAd GiftAd = null;

    Handler mHandleAds = null;

    /**
     * MobileAds.initialize is started with an empty listener, and nothing here waits for it before
     * loads are issued.
     */
    public AdsAdmobMy(Activity act, IFAdsAdmobMy cb) {
        this.mActivity = act;
        this.mCb = cb;

        mHandleAds = new Handler(mActivity.getMainLooper());

        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    void handleMessageUnity(){
    }

    public void Initialize() {
        log("Initialize");
    }


    public void setLog(boolean f) {
        _isLog = f;
    }

    /**
     * Splits a comma-separated id list, e.g. "a,b" gives two ids, and replaces the global request
     * configuration with one holding only those test ids. A null list leaves the configuration as
     * it was.
     */
    public void addTestDevice(String listdv) {
        if (listdv != null) {
            String[] list = listdv.split(",");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                ids.add(list[i]);
            }
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(ids).build());
        }
    }

    private void log(String txt) {
        if (_isLog)
            Log.d(myTag, "" + txt);
    }


    /*************** BANNER ***********************************/

    //----Banner

    public void setBannerPos(int pos, float dxCenter) {
        // Only moves the banner that already exists; nothing is loaded. The new position is
        // applied by showBanner() on the UI thread.
        log("setBannerPos pos=" + pos + ", dxCenter=" + dxCenter);

        BNIsShow = true;
        BNPos = pos;
        BNDxCenter = dxCenter;
        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBanner();
            }
        }, 10);
    }

    public void showBanner(final String adsId, final int pos, final boolean iPad, final float dxCenter) {
        log("showBanner id=" + adsId + ", pos=" + pos + "" + iPad + ", dxCenter=" + dxCenter);

        // The flag, position and offset are stored before the posted load, because loadBanner
        // reads BNPos and BNDxCenter when it builds the layout and the load listener reads
        // BNIsShow.
        BNIsShow = true;
        BNPos = pos;
        BNDxCenter = dxCenter;
        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner(adsId, iPad);
            }
        }, 10);
    }

    void loadBanner(final String adsId, boolean iPad) {
        log("loadBanner id=" + adsId + "" + iPad);
        // Ids shorter than three characters are rejected at once with an empty error string, and
        // no view state changes.
        if (adsId == null || adsId.length() < 3) {
            mCb.onBannerLoadFail("");
            return;
        }

        // The current banner is hidden before switching, whether it will be reused, replaced or
        // destroyed.
        AdView bn = BNView;
        if (bn != null)
            bn.setVisibility(View.INVISIBLE);
        // Cache hit: the stored view for this id becomes current and is reshown with the current
        // position, with no new request.
        if (mapBannerECPM.containsKey(adsId)) {
            BNView = mapBannerECPM.get(adsId);
            showBanner();
            return;
        }

        // A current banner that never reached the cache was still loading or had failed. It is
        // detached and destroyed, and BNIsLoading is cleared so that abandoned load does not block
        // the new one.
        if (bn != null) {
            log("loadBanner curr not with id");
            if (!mapBannerECPM.containsValue(bn)) {
                log("loadBanner curr not with id and not save to map");
                if (BNParentView != null){
                    BNParentView.removeView(bn);
                    bn.destroy();
                    BNIsLoading = false;
                }
            }
        }
        bn = null;
        BNView = null;
        // BNView is already null here, so if a load is still marked in flight, this request is
        // dropped and nothing is shown until a later call.
        if (BNIsLoading) {
            log("loadbanner banner isloading");
            return;
        }

        if (bn == null) {
            log("loadBanner load");
            bn = new AdView(mActivity);
            BNView = bn;
            // iPad selects the 728x90 leaderboard size, otherwise the standard 320x50 banner.
            if (iPad)
                bn.setAdSize(AdSize.LEADERBOARD);
            else
                bn.setAdSize(AdSize.BANNER);
            bn.getAdSize();
            bn.setAdUnitId(adsId);
            // The listener keeps the exact view it was attached to, because BNView may point to
            // another banner by the time the load completes.
            final AdView loadBn = bn;
            bn.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    log("banner onclosed");

                    mCb.onBannerClose();
                    showBanner();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    log("banner onload fail=" + loadAdError.toString());

                    // Cleanup runs only while a load is still flagged. It removes whatever BNView
                    // is current, which may not be the view that failed, unless that view's ad
                    // unit is cached. The callback fires in every case.
                    if (BNIsLoading) {
                        BNIsLoading = false;
                        BNIsLoaded = false;

                        if (BNView != null) {
                            if (!mapBannerECPM.containsKey(BNView.getAdUnitId())) {
                                // Remove ad from the parent.
                                if (BNParentView != null) {
                                    BNParentView.removeView(BNView);
                                    BNView.destroy();
                                    BNView = null;
                                }

                            }
                        }
                    }
                    mCb.onBannerLoadFail(loadAdError.toString());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    log("banner onloaded BNIsShow=" + BNIsShow);

                    mCb.onBannerLoaded();

                    BNIsLoading = false;
                    BNIsLoaded = true;

                    // The loaded view is cached under its ad unit id. If another view was already
                    // cached under that id, the new one replaces it and the old one is detached
                    // and destroyed, so each id keeps one live view.
                    if (!mapBannerECPM.containsKey(loadBn.getAdUnitId()))
                        mapBannerECPM.put(loadBn.getAdUnitId(), loadBn);
                    else {
                        AdView saveBn = mapBannerECPM.get(loadBn.getAdUnitId());
                        if (saveBn != loadBn) {

                            log("banner onloaded map include curr but value with curr id != curr");

                            mapBannerECPM.remove(loadBn.getAdUnitId());
                            mapBannerECPM.put(loadBn.getAdUnitId(), loadBn);
                            if (BNParentView != null) {
                                BNParentView.removeView(saveBn);
                                saveBn.destroy();
                            }
                        }
                    }

                    // BNIsShow may have been cleared by hideBanner while the request was pending,
                    // so a late load stays hidden.
                    if (BNIsShow)
                        showBanner();
                    else
                        hideBanner();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    log("banner on impression");
                    mCb.onBannerImpression();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    log("banner on opened");

                    mCb.onBannerOpen();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    log("banner onclick");

                    mCb.onBannerClick();
                }
            });

            // The full-screen RelativeLayout overlay is created and added to the activity once,
            // then reused as the parent for every banner.
            if (BNParentView == null) {
                BNParentView = new RelativeLayout(mActivity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mActivity.addContentView(BNParentView, params);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (BNPos == 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            else
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            try {
                DisplayMetrics metrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                AdSize adSizeBN = BNView.getAdSize();
                // Example: with a 1080 px wide screen, density 3 and a 320 dp banner (960 px), the
                // centring margin is (1080-960)/2 = 60. With BNDxCenter 0.5, another 0.5*1080/2 =
                // 270 is added, giving leftMargin 330.
                float dw = ((metrics.widthPixels - adSizeBN.getWidth() * metrics.density) / 2) +
                        (BNDxCenter * (metrics.widthPixels)) / 2;
                // The centre rule is removed before the margin is set and added back only for a
                // near-zero offset, so an offset banner is not also centred.
                if (-0.0001f > BNDxCenter || BNDxCenter > 0.0001f)
                    params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                params.leftMargin = (int) (dw);
                if (-0.0001f <= BNDxCenter && BNDxCenter <= 0.0001f)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            } catch (Exception exx) {
                log("banner on set dc center err=" + exx.toString());

                // If the display metrics or ad size cannot be read, the banner falls back to plain
                // centring.
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            }

            BNParentView.addView(BNView, params);

            // Request new banner ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            BNView.loadAd(adRequest);

            // The loading flags are set after loadAd, which is why the listener only ever sees
            // BNIsLoading as true for a request that was actually sent.
            BNIsLoading = true;
            BNIsLoaded = false;

            // This Handler binds to the calling thread's looper, which is the main one because
            // loadBanner runs from mHandleAds. The cutout check is limited to API 28 and later,
            // where DisplayCutout exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        checkSafeArea(mActivity);
                    }
                }
            }, 2000);

        } else {
            log("loadBanner bn != null");
        }
    }

    /**
     * Rounds dp times density, e.g. 50 dp at density 2.5 gives 125 px.
     */
    public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Lets the window extend into short-edge display cutouts, re-applies the window attributes so
     * the change takes effect, then logs the top and bottom safe insets. Insets are null when the
     * view is not attached yet, and then nothing is logged.
     */
    private void checkSafeArea(Activity c) {

        //To configure how your app uses the notch area, you must first specify how to lay out your app
        // for orientations and display cutout sizes through the layoutInDisplayCutoutMode property.
        c.getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        c.getWindow().setAttributes(c.getWindow().getAttributes());
        ///when run do this an error say you want get root in window is null,
        // so a delay test first will fix it.
        View v = c.getWindow().getDecorView();
        final WindowInsets wi = v.getRootView().getRootWindowInsets();
        if (wi != null) {
            DisplayCutout dc = wi.getDisplayCutout();
            if (dc != null) {
                Log.d(myTag, "top=" + dc.getSafeInsetTop());
                Log.d(myTag, "bottom=" + dc.getSafeInsetBottom());
            }
        }
    }

    /**
     * Re-applies BNPos and BNDxCenter to the current banner's layout. The opposite alignment rule
     * is removed first so switching between top and bottom works. The cast requires that the
     * banner was added to BNParentView with RelativeLayout params.
     */
    void showBanner() {
        log("showBanner");
        AdView bn = BNView;
        if (bn != null) {
            BNParentView.setVisibility(View.VISIBLE);

            bn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bn.getLayoutParams();
            if (BNPos == 0) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            } else {
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }

            try {
                DisplayMetrics metrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                AdSize adSizeBN = BNView.getAdSize();
                float dw = ((metrics.widthPixels - adSizeBN.getWidth() * metrics.density) / 2) +
                        (BNDxCenter * (metrics.widthPixels)) / 2;
                if (-0.0001f > BNDxCenter || BNDxCenter > 0.0001f)
                    params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                params.leftMargin = (int) (dw);
                if (-0.0001f <= BNDxCenter && BNDxCenter <= 0.0001f)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            } catch (Exception exx) {
                log("banner on set dc center err=" + exx.toString());

                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            }

            bn.setLayoutParams(params);
        } else {
            log("showBanner BNView = null");
        }
    }

    public void hideBanner() {
        log("hideBanner");
        // The flag is cleared at once rather than in the posted task, so a load that completes in
        // between already sees the banner as hidden.
        BNIsShow = false;

        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BNParentView != null)
                    BNParentView.setVisibility(View.INVISIBLE);
                if (BNView != null) {
                    BNView.setVisibility(View.INVISIBLE);
                }
            }
        }, 10);
    }

    /*************** FULL ***********************************/
    //----Full screen

    public void loadFull(final String adsId) {
        log("loadFull=" + adsId);

        // A load already pending or finished makes this a silent no-op; no callback is fired.
        if (FullISLoaded || FullIsLoading) {
            log("loadFull FullISLoaded=" + FullISLoaded + ", FullIsLoading=" + FullIsLoading);
            return;
        }

        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                _loadFull(adsId);
            }
        }, 10);
    }

    public boolean showFull() {
        log("showFull");
        if (FullAd == null) {
            return false;
        }
        if (!FullISLoaded) {
            return false;
        }
        // The flags are cleared synchronously, so a loadFull right after this call is accepted.
        // Both calls post with the same 10 ms delay on one handler, so _showFull runs first and
        // still finds FullAd before _loadFull clears it.
        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                _showFull();
            }

        }, 10);

        FullIsLoading = false;
        FullISLoaded = false;

        return true;
    }

    void _loadFull(String adsId) {
        log("_loadFull=" + adsId);
        FullIsLoading = true;
        FullISLoaded = false;
        // Clearing FullAd at the start makes showFull return false for the whole time this request
        // is pending.
        FullAd = null;

        // Request new interstitial ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, adsId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        log("full onloaded");

                        FullIsLoading = false;
                        FullISLoaded = true;
                        FullAd = interstitialAd;

                        mCb.onFullLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        log("full onload fail=" + loadAdError.toString());

                        FullIsLoading = false;
                        FullISLoaded = false;
                        FullAd = null;

                        mCb.onFullLoadFail(loadAdError.toString());
                    }
                });
    }

    void _showFull() {
        log("_showFull");

        if (FullAd != null) {
            // Set the fullscreen callback
            FullAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    log("full on dismiss");

                    // The dismissal is reported on a new background thread after a 25 ms sleep, so
                    // onFullDismissed does not run on the UI thread.
                    runonOtherThread(new Runnable() {
                        @Override
                        public void run() {
                            // short pause before notifying the callback
                            try {
                                Thread.sleep(25);
                            } catch (Exception e) {
                            }

                            mCb.onFullDismissed();
                        }
                    });
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);

                    log("full onfail to show=" + adError.toString());

                    mCb.onFullFailedToShow(adError.toString());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    log("full on impression");

                    mCb.onFullImpresstion();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    log("full on show");

                    mCb.onFullShowed();
                }
            });

            // Display goes through SpecialsBridge with the ad and activity instead of the ad's own
            // show call.
            SpecialsBridge.interstitialAdShow(FullAd, mActivity);
        }
    }

    /**
     * Starts a fresh thread on each call; a null runnable is ignored.
     */
    private void runonOtherThread(Runnable run) {
        if (run != null)
            new Thread(run).start();
    }

    /*************** GIFT ***********************************/

    //----Gift ads

    public void loadGift(final String adsId) {
        log("loadGift=" + adsId);

        // Same guard as loadFull: no-op without a callback while a rewarded ad is pending or
        // loaded.
        if (GiftISLoaded || GiftIsLoading) {
            log("loadGift GiftISLoaded=" + GiftISLoaded + ", GiftIsLoading=" + GiftIsLoading);
            return;
        }

        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                _loadGift(adsId);
            }
        }, 10);
    }

    public boolean showGift() {
        log("showGift");

        if (GiftAd == null) {
            return false;
        }
        if (!GiftISLoaded) {
            return false;
        }

        mHandleAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                _showGift();
            }
        }, 10);

        // The flags are cleared before the posted _showGift runs, the same ordering as showFull,
        // so a new load can be requested right away.
        GiftISLoaded = false;
        GiftIsLoading = false;

        return true;
    }

    void _loadGift(String adsId) {
        log("_loadGift=" + adsId);
        GiftIsLoading = true;
        GiftISLoaded = false;
        // GiftAd is nulled first so showGift refuses to show while this request is pending.
        GiftAd = null;

        // Request new rewarded ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mActivity, adsId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);

                        log("gift onloaded");

                        GiftISLoaded = true;
                        GiftIsLoading = false;
                        GiftAd = rewardedAd;

                        mCb.onGiftLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        log("gift onload fail=" + loadAdError.toString());
                        GiftISLoaded = false;
                        GiftIsLoading = false;
                        GiftAd = null;

                        mCb.onGiftLoadFail(loadAdError.toString());
                    }
                });
    }

    void _showGift() {
        log("_showGift");
        if (GiftAd != null) {
            // Set the fullscreen callback
            GiftAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    log("gift ondismiss");

                    // Unlike the interstitial, the dismissal is reported directly on the thread
                    // that delivers the SDK callback.
                    mCb.onGiftDismissed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);

                    log("gift onfail to show=" + adError.toString());

                    mCb.onGiftFailedToShow(adError.toString());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    log("gift onimpression");

                    mCb.onGiftImpresstion();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    log("gift on show");

                    mCb.onGiftShowed();
                }
            });
            // Paid events are only logged and never reach the callback.
            GiftAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    log("gift on paid");
                }
            });
            // Show the ad.
            SpecialsBridge.rewardedAdShow(GiftAd, mActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    mCb.onGiftReward();
                    log("gift on earn rw");
                }
            });
        }
    }

}

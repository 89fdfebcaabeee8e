/*
 * Robolectric tests drive AdsAdmobMy through banner, full and gift ad flows and check both its
 * view state and the callbacks it sends to the host. setUp builds a fresh activity and a dynamic
 * proxy of IFAdsAdmobMy that appends each callback to calls, and tests then compare that list with
 * the expected order. Load answers are posted to the main looper, so a test must call step() after
 * each action before it checks the outcome.
 */
package mygame.plugin.myads.adsmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ms.bd.o.Pgl.AssetCopier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsAdmobMyTest {
    static final String BANNER = "ca-app-pub-3940256099942544/6300978111";
    static final String FULL = "ca-app-pub-3940256099942544/1033173712";
    static final String GIFT = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Each entry is the method name, or "name:arg" built from the first argument; the thread-safe
     * list lets callbacks from another thread append while the test reads it.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    Activity activity;
    AdsAdmobMy ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new AdsAdmobMy(activity, (IFAdsAdmobMy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IFAdsAdmobMy.class}, (proxy, method, args) -> {
                    // A LoadAdError argument prints through AdError.toString as {"Code": ...,
                    // "Message": ...}, while an empty-string argument leaves a bare trailing
                    // colon.
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    // Null suits void callbacks only; a callback with a primitive return type
                    // would throw on this null.
                    return null;
                }));
    }

    void step() throws InterruptedException {
        // idleFor runs the main-looper tasks due within 100 ms of paused Robolectric time, which
        // is where load answers wait; the real sleep then gives work on other threads time to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    RelativeLayout.LayoutParams bannerParams() {
        return (RelativeLayout.LayoutParams) ads.BNView.getLayoutParams();
    }

    @Test
    public void initializeLogsUntilLogIsOff() {
        ads.Initialize();
        ads.setLog(false);
        ads.Initialize();
        // Counts "Initialize" log lines across both calls, so exactly one shows that setLog(false)
        // silenced the second call.
        assertEquals(1, ShadowLog.getLogsForTag("").stream().filter(l -> l.msg.equals("Initialize")).count());
    }

    @Test
    public void addTestDeviceHandsIdsToTheSdk() {
        ads.addTestDevice("id1,id2");
        // The comma-separated string must reach the SDK split and in its original order.
        assertEquals(Arrays.asList("id1", "id2"), MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void bannerLoadsAtBottomCentredThenMovesAndHides() throws Exception {
        ads.showBanner(BANNER, 1, false, 0f);
        step();
        // The load is answered inside step(), and the listener fires onAdLoaded and then
        // onAdImpression, so both arrive in that order.
        assertEquals(Arrays.asList("onBannerLoaded", "onBannerImpression"), calls);
        assertSame(ads.BNParentView, ads.BNView.getParent());
        assertEquals(View.VISIBLE, ads.BNView.getVisibility());
        assertSame(AdSize.BANNER, ads.BNView.getAdSize());
        assertEquals(RelativeLayout.TRUE, bannerParams().getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, bannerParams().getRule(RelativeLayout.CENTER_HORIZONTAL));

        ads.setBannerPos(0, 0.5f);
        step();
        DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(m);
        assertEquals(RelativeLayout.TRUE, bannerParams().getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, bannerParams().getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(0, bannerParams().getRule(RelativeLayout.CENTER_HORIZONTAL));
        // 320 is the BANNER width in dp. On a 1080 px wide screen at density 3, this gives (1080 -
        // 960) / 2 + 0.5 * 1080 / 2 = 60 + 270 = 330.
        assertEquals((int) ((m.widthPixels - 320 * m.density) / 2 + 0.5f * m.widthPixels / 2), bannerParams().leftMargin);

        ads.hideBanner();
        step();
        // Hiding marks both the container and the banner INVISIBLE and leaves them attached.
        assertEquals(View.INVISIBLE, ads.BNParentView.getVisibility());
        assertEquals(View.INVISIBLE, ads.BNView.getVisibility());
    }

    @Test
    public void bannerOnIpadIsLeaderboard() throws Exception {
        // true as the third argument picks LEADERBOARD instead of BANNER.
        ads.showBanner(BANNER, 0, true, 0f);
        step();
        assertSame(AdSize.LEADERBOARD, ads.BNView.getAdSize());
    }

    @Test
    public void bannerFailsOnShortOrRefusedId() throws Exception {
        // The failure carries an empty argument, not an AdError, so the plugin rejects this id
        // without an SDK error.
        ads.showBanner("ab", 0, false, 0f);
        step();
        assertEquals(Arrays.asList("onBannerLoadFail:"), calls);

        // "refused" fails MobileAds' ca-app-pub-digits/digits pattern, so this failure carries the
        // SDK error text. The asserts after it require the plugin to drop the view, empty the
        // container and clear its loading flag.
        ads.showBanner("refused", 0, false, 0f);
        step();
        assertEquals(2, calls.size());
        assertTrue(calls.get(1).startsWith("onBannerLoadFail:{"));
        assertNull(ads.BNView);
        assertEquals(0, ads.BNParentView.getChildCount());
        assertFalse(ads.BNIsLoading);
    }

    @Test
    public void loadedBannerShowsAgainWithoutNewLoad() throws Exception {
        ads.showBanner(BANNER, 0, false, 0f);
        step();
        AdView first = ads.BNView;
        // A new id while a banner is loaded creates a second AdView and hides the first, which
        // stays in the container; the later child count of 2 depends on this.
        ads.showBanner("ca-app-pub-1/2", 0, false, 0f);
        step();
        assertNotEquals(first, ads.BNView);
        assertEquals(View.INVISIBLE, first.getVisibility());

        calls.clear();
        // Returning to the first id reuses the cached view, so no load runs and no callback fires.
        ads.showBanner(BANNER, 0, false, 0f);
        step();
        assertSame(first, ads.BNView);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(2, ads.BNParentView.getChildCount());
        assertTrue(calls.isEmpty());

        ads.showBanner("refused", 0, false, 0f);
        step();
        // After the refused id's failure at index 0, reloading the cached view directly must
        // report onBannerLoaded at index 1 and keep the view mapped under its id.
        first.loadAd(new AdRequest.Builder().build());
        step();
        assertSame(first, ads.mapBannerECPM.get(BANNER));
        assertEquals("onBannerLoaded", calls.get(1));
    }

    @Test
    public void bannerSwitchedWhileLoadingLoadsTheNewId() throws Exception {
        ads.showBanner(BANNER, 0, false, 0f);
        // Both calls run before step(), so the first load's answer is still queued; only the
        // second id's view may survive and report.
        ads.showBanner("ca-app-pub-1/2", 0, false, 0f);
        step();
        assertEquals(Arrays.asList("onBannerLoaded", "onBannerImpression"), calls);
        assertEquals("ca-app-pub-1/2", ads.BNView.getAdUnitId());
        assertEquals(1, ads.BNParentView.getChildCount());
    }

    @Test
    public void fullLoadsOnceAndShows() throws Exception {
        assertFalse(ads.showFull());
        ads.loadFull(FULL);
        step();
        // A second load for an id that is already ready must not send another onFullLoaded.
        ads.loadFull(FULL);
        step();
        assertEquals(Arrays.asList("onFullLoaded"), calls);
        assertTrue(ads.showFull());
        // Showing uses up the ad, so a second show fails until a new load.
        assertFalse(ads.showFull());
        step();
        assertEquals(Arrays.asList("onFullLoaded", "onFullShowed", "onFullImpresstion", "onFullDismissed"), calls);
    }

    @Test
    public void giftLoadsOnceAndShowsWithReward() throws Exception {
        assertFalse(ads.showGift());
        ads.loadGift(GIFT);
        step();
        ads.loadGift(GIFT);
        step();
        assertEquals(Arrays.asList("onGiftLoaded"), calls);
        assertTrue(ads.showGift());
        assertFalse(ads.showGift());
        step();
        // The reward must arrive after the impression and before the dismissal.
        assertEquals(Arrays.asList("onGiftLoaded", "onGiftShowed", "onGiftImpresstion", "onGiftReward", "onGiftDismissed"), calls);
    }

    @Test
    public void fullAndGiftLoadAgainAfterFailure() throws Exception {
        // "bad" fails the SDK's id pattern for both ad types.
        ads.loadFull("bad");
        ads.loadGift("bad");
        step();
        assertTrue(calls.get(0).startsWith("onFullLoadFail:{"));
        assertTrue(calls.get(1).startsWith("onGiftLoadFail:{"));
        assertFalse(ads.showFull());
        assertFalse(ads.showGift());
        ads.loadFull(FULL);
        ads.loadGift(GIFT);
        step();
        // subList(2, 4) skips the two failure entries and shows that a failed load does not block
        // the next one.
        assertEquals(Arrays.asList("onFullLoaded", "onGiftLoaded"), calls.subList(2, 4));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxRoundsByDensity() {
        // hdpi density is 1.5, so 3 dp is 4.5 px. The expected 5 shows rounding; truncation would
        // give 4.
        assertEquals(5, ads.dpToPx(activity, 3));
    }

    @Test
    public void assetCopierFindsNoHiddenAsset() {
        assertNotEquals(0, AssetCopier.copyAssetToFiles(activity));
    }
}

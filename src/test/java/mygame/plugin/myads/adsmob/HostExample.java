/*
 * Runs the plugin's public calls once in Robolectric as the host game would, and prints what
 * happens instead of asserting. It initialises, sets test devices, then shows, moves and hides a
 * banner, then loads and shows a full ad and a gift ad, and finally calls AssetCopier. A proxy
 * prints each callback with its first argument, and step() after each action lets posted answers
 * run before the next call.
 */
package mygame.plugin.myads.adsmob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Proxy;
import java.time.Duration;

import ms.bd.o.Pgl.AssetCopier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Unity game's part:
 * mvn test -Dtest=HostExample [-DtestDevices=id1,id2 -DbannerId=... -DfullId=... -DgiftId=...]
 * (defaults: AdMob's published sample ids).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void play() throws Exception {
        // Sends the plugin's log output to the console, so it interleaves with the callback lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IFAdsAdmobMy callbacks = (IFAdsAdmobMy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IFAdsAdmobMy.class}, (proxy, method, args) -> {
                    System.out.println("callback " + method.getName() + "(" + (args == null ? "" : args[0]) + ")");
                    return null;
                });

        AdsAdmobMy ads = new AdsAdmobMy(activity, callbacks);
        ads.Initialize();
        // Without -DtestDevices, getProperty returns null and that null is passed on as is.
        ads.addTestDevice(System.getProperty("testDevices"));
        System.out.println("test device ids: " + MobileAds.getRequestConfiguration().getTestDeviceIds());
        ads.showBanner(System.getProperty("bannerId", "ca-app-pub-3940256099942544/6300978111"), 1, false, 0f);
        step();
        ads.setBannerPos(0, 0.5f);
        step();
        ads.hideBanner();
        step();
        ads.loadFull(System.getProperty("fullId", "ca-app-pub-3940256099942544/1033173712"));
        step();
        // Prints false if the load failed, for example when -DfullId does not match the SDK's id
        // pattern.
        System.out.println("showFull() = " + ads.showFull());
        step();
        ads.loadGift(System.getProperty("giftId", "ca-app-pub-3940256099942544/5224354917"));
        step();
        System.out.println("showGift() = " + ads.showGift());
        step();
        System.out.println("AssetCopier.copyAssetToFiles() = " + AssetCopier.copyAssetToFiles(activity));
    }

    /** Lets the plugin's posted work run; onFullDismissed comes from another thread. */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }
}

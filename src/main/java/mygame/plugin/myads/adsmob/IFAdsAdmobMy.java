/*
 * Callback contract through which AdsAdmobMy reports banner, interstitial (Full) and rewarded
 * (Gift) events. Error strings are the SDK error's toString text, except the empty string sent for
 * banner ids that are too short. onFullDismissed arrives on a background thread.
 */
package mygame.plugin.myads.adsmob;

public interface IFAdsAdmobMy {
    public void onBannerLoadFail(String error);
    public void onBannerLoaded();
    public void onBannerClose();
    public void onBannerImpression();
    public void onBannerOpen();
    public void onBannerClick();

    public void onFullLoadFail(String error);
    public void onFullLoaded();
    public void onFullFailedToShow(String error);
    public void onFullShowed();
    public void onFullDismissed();
    public void onFullImpresstion();

    public void onGiftLoadFail(String error);
    public void onGiftLoaded();
    public void onGiftFailedToShow(String error);
    public void onGiftShowed();
    public void onGiftDismissed();
    public void onGiftImpresstion();
    public void onGiftReward();
}

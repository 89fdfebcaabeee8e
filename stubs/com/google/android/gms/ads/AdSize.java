// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the game's build brings the real one.
package com.google.android.gms.ads;

/**
 * Equality here is identity only; the SDK's AdSize compares width, height and format.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** In dp. */
    public int getWidth() {
        return width;
    }
}

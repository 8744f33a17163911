// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads;

public class BannerAdSize {
    /** Full width, 56 dp high. */
    public static final BannerAdSize BANNER_SIZE_ADVANCED = new BannerAdSize(-1, 56);
    public final int widthDp, heightDp;

    public BannerAdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}

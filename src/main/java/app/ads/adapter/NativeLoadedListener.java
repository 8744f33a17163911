package app.ads.adapter;

import com.huawei.hms.ads.nativead.NativeAd;


import java.util.List;

/**
 * Holds the same list instance as NativeAdListener, so both see the ads collected for one request.
 */
public class NativeLoadedListener implements NativeAd.NativeAdLoadedListener {

    private final NativeAdapter adapter;

    private final List<ad.base.AdCallback> results;

    public NativeLoadedListener(NativeAdapter adapter, List<ad.base.AdCallback> results) {
        this.adapter = adapter;
        this.results = results;
    }

    /** The loaded ads are shown through NativeAdListener; a native ad without a view is not kept. */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
    }

}

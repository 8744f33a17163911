package app.ads.adapter;

import com.huawei.hms.ads.nativead.NativeAd;

import model.AdItem;

import java.util.List;

/**
 * Holds the same list instance as NativeAdListener, so both see the ads collected for one request.
 */
public class NativeLoadedListener implements NativeAd.NativeAdLoadedListener {

    private final NativeAdapter adapter;

    private final List<AdItem> results;

    public NativeLoadedListener(NativeAdapter adapter, List<AdItem> results) {
        this.adapter = adapter;
        this.results = results;
    }

}

package app.ads.adapter;

import com.huawei.hms.ads.AdListener;

import model.AdItem;

import java.util.List;

/**
 * Shares its result list with the NativeLoadedListener of the same request.
 */
public class NativeAdListener extends AdListener {

    private final NativeAdapter adapter;

    private final List<AdItem> results;

    public NativeAdListener(NativeAdapter adapter, List<AdItem> response) {
        this.adapter = adapter;
        this.results = response;
    }

}

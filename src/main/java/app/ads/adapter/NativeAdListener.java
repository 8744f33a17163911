/*
 * Finishes a NativeAdLoader request: it shares the results list with NativeLoadedListener and
 * delivers whatever that listener has added.
 */
package app.ads.adapter;

import com.huawei.hms.ads.AdListener;


import java.util.List;

public class NativeAdListener extends AdListener {

    private final NativeAdapter adapter;

    private final List<ad.base.AdCallback> results;

    public NativeAdListener(NativeAdapter adapter, List<ad.base.AdCallback> response) {
        this.adapter = adapter;
        this.results = response;
    }

    @Override
    public void onAdLoaded() {
        // If no ad was added before onAdLoaded fires, the request fails with -10004.
        if (results.isEmpty()) {
            adapter.notifyError(-10004, "ads is empty");
        } else {
            adapter.notifyLoaded(results);
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        adapter.notifyError(errorCode, "native ad failed");
    }

}

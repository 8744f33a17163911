/*
 * Turns a feed-ad load into wrapped ads for NativeAdapter, each typed by the adapter's config, or
 * reports an error.
 */
package app.ads.adapter;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class FeedListener implements KsLoadManager.FeedAdListener {

    private final NativeAdapter adapter;

    public FeedListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        adapter.notifyError(code, msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        // Null and empty lists both fail with -10004, so notifyLoaded never receives an empty
        // list.
        if (ads == null || ads.isEmpty()) {
            adapter.notifyError(-10004, "ads is empty");
            return;
        }
        List<ad.base.AdCallback> response = new ArrayList<>();
        for (KsFeedAd ad : ads) {
            response.add(new ad.base.AdCallback<KsFeedAd>(adapter.getConfig().getAd(), ad) {
                @Override
                public View getAdView() {
                    // Every getAdView call requests a fresh feed view, using the wrapper's
                    // context.
                    return getAd().getFeedView(getContext());
                }
            });
        }
        adapter.notifyLoaded(response);
    }

}

package app.ads.adapter;

import com.kwad.sdk.api.KsLoadManager;

/**
 * Feed-load listener tied to the adapter that made the request.
 */
public class FeedListener implements KsLoadManager.FeedAdListener {

    private final NativeAdapter adapter;

    public FeedListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

}

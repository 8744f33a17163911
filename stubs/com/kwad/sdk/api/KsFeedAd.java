// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class KsFeedAd {
    KsFeedAd() {
    }

    /** The feed ad's view: the placeholder. */
    public View getFeedView(Context context) {
        return Placeholder.view(context, null);
    }
}

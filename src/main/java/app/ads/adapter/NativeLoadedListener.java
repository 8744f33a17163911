/*
 * Collects ads from a NativeAdLoader request into a caller-supplied list; it never notifies the
 * adapter itself.
 */
package app.ads.adapter;

import android.view.View;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;


import java.util.List;

public class NativeLoadedListener implements NativeAd.NativeAdLoadedListener {

    private final NativeAdapter adapter;

    private final List<ad.base.AdCallback> results;

    /**
     * The list is kept by reference, not copied, so anyone else holding it sees the additions.
     */
    public NativeLoadedListener(NativeAdapter adapter, List<ad.base.AdCallback> results) {
        this.adapter = adapter;
        this.results = results;
    }

    /** Each loaded ad joins the results, shown in a NativeView; NativeAdListener hands them on. */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        results.add(new ad.base.AdCallback<NativeAd>(adapter.getConfig().getAd(), ad) {
            @Override
            public View getAdView() {
                // Each getAdView call builds a new NativeView around the same ad.
                NativeView view = new NativeView(getContext());
                view.setNativeAd(getAd());
                return view;
            }
        });
    }

}

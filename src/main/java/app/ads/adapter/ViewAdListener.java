/*
 * Reports the outcome of a banner view load to BannerAdapter, wrapping the loaded view as a single
 * BANNER-typed ad.
 */
package app.ads.adapter;

import android.view.View;

import com.by.zhangying.adhelper.ADConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.banner.BannerView;

public class ViewAdListener extends AdListener {

    private final BannerAdapter adapter;

    private final BannerView view;

    public ViewAdListener(BannerAdapter adapter, BannerView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        java.util.List<ad.base.AdCallback> response = new java.util.ArrayList<>();
        response.add(new ad.base.AdCallback<BannerView>(ADConfig.Ad.BANNER, view) {
            @Override
            public View getAdView() {
                // The wrapper returns the same BannerView instance on every call, so that view can
                // have only one parent at a time.
                return getAd();
            }
        });
        adapter.notifyLoaded(response);
    }

    @Override
    public void onAdFailed(int errorCode) {
        adapter.notifyError(errorCode, "banner ad failed");
    }

}

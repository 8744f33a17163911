/*
 * Receives the express banner ads that remain after ADControl.filterList and wraps each one as a
 * BANNER-typed TtExpressAd for BannerAdapter.
 */
package app.ads.adapter;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.helper.ADControl;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.adapter.TtExpressAd;


import java.util.ArrayList;
import java.util.List;

public class LoadResultListener implements ADControl.Callback2<List<TTNativeExpressAd>> {

    private final LoadListener loadListener;

    public LoadResultListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onResult(List<TTNativeExpressAd> ads) {
        // LoadListener already rejects an empty load, so an empty result here means filtering
        // removed every ad; it is reported as -10003 rather than -10004.
        if (ads == null || ads.isEmpty()) {
            BannerAdapter.notifyBannerVerifyFail(loadListener.adapter, -10003, "ads is verify fail");
            return;
        }
        List<ad.base.AdCallback> response = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            response.add(new TtExpressAd(ADConfig.Ad.BANNER, ad));
        }
        BannerAdapter.notifyBannerLoaded(loadListener.adapter, response);
    }
}

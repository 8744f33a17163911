/*
 * Receives the express native ads that remain after ADControl.filterList and wraps each one as a
 * TtExpressAd typed by the adapter's config.
 */
package app.ads.adapter;

import com.by.zhangying.adhelper.helper.ADControl;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.adapter.TtExpressAd;


import java.util.ArrayList;
import java.util.List;

public class NativeLoadResultListener implements ADControl.Callback2<List<TTNativeExpressAd>> {

    private final NativeLoadListener loadListener;

    public NativeLoadResultListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onResult(List<TTNativeExpressAd> ads) {
        // An empty result here means filtering rejected every ad, reported as -10003; an empty
        // load never reaches this point because NativeLoadListener stops it with -10004.
        if (ads == null || ads.isEmpty()) {
            NativeAdapter.notifyTemplateVerifyFail(loadListener.adapter, -10003, "ads is verify fail");
            return;
        }
        List<ad.base.AdCallback> response = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            TtExpressAd adWrap = new TtExpressAd(loadListener.adapter.getConfig().getAd(), ad);
            response.add(adWrap);
        }
        NativeAdapter.notifyTemplateLoaded(loadListener.adapter, response);
    }
}

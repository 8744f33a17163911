package app.ads.adapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.by.zhangying.adhelper.helper.ADControl;

import java.util.List;

/**
 * Receives express banner loads. A null or empty list fails with -10004. Otherwise the list goes
 * through ADControl.filterList before anything is delivered.
 */
public class LoadListener implements TTAdNative.NativeExpressAdListener {

    public final BannerAdapter adapter;

    public LoadListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        BannerAdapter.notifyBannerError(adapter, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            BannerAdapter.notifyBannerEmpty(adapter, -10004, "ads is empty");
            return;
        }
        ADControl.filterList(new LoadResultListener(this), ads);
    }
}

package app.ads.adapter;

import com.by.zhangying.adhelper.helper.ADControl;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Receives express native loads. A null or empty list fails with -10004. Otherwise the whole list
 * goes through ADControl.filterList before reaching the adapter.
 */
public class NativeLoadListener implements TTAdNative.NativeExpressAdListener {

    public final NativeAdapter adapter;

    public NativeLoadListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        NativeAdapter.notifyTemplateError(adapter, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            NativeAdapter.notifyTemplateEmpty(adapter, -10004, "ads is empty");
            return;
        }
        ADControl.filterList(new NativeLoadResultListener(NativeLoadListener.this), ads);
    }

}

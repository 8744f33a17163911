/*
 * Handles express native load errors: on error 107040 with retry enabled, it reloads using the
 * other ad type instead of failing. All other errors and events go to ExpressDispatcher.
 */
package app.ads.adapter;

import com.qq.e.comm.util.AdError;

import util.LogUtil;

public class ErrorFilterListener extends NativeAdapter.ExpressDispatcher {

    private final NativeAdapter adapter;

    private final boolean unifiedEnabled;

    private final boolean retryEnabled;

    public ErrorFilterListener(NativeAdapter adapter, boolean fallback, boolean unified) {
        // The qualified super call supplies the enclosing NativeAdapter that the inner
        // ExpressDispatcher class requires.
        adapter.super();
        this.adapter = adapter;
        this.retryEnabled = fallback;
        this.unifiedEnabled = unified;
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.log("InfoRequest", "onNoAD() called with: adError = ["+adError.getErrorCode()+" "+adError.getErrorMsg()+"]");
        if (retryEnabled && adError.getErrorCode() == 107040) {
            NativeAdapter.reloadNativeAds(adapter, !unifiedEnabled, false);
        } else {
            super.onNoAD(adError);
        }
    }

}

// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// Asked before an app download starts; the placeholder ads download nothing, so it is only kept.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}

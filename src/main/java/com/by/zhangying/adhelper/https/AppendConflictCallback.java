/*
 * Receives the result of an append PUT and either restarts the whole upload or reports to the
 * caller's observer; all upload state is read from the AppendObjectUploader that created it.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;

public class AppendConflictCallback extends AppendObjectCallback {
    public final AppendObjectUploader uploader;

    public AppendConflictCallback(AppendObjectUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onError2(int errorCode, Throwable e) {
        int retriesN = uploader.retries;
        String message = e.getLocalizedMessage();
        // on a conflict the append position is stale, so start again from the HEAD request
        if (errorCode == 409 || (message != null && message.toLowerCase().contains("conflict"))) {
            int retries = retriesN - 1;
            // Each restart passes one fewer retry and marks bucket and key as already processed;
            // starting from 3, conflicts restart with 2, 1 and 0, and a fourth conflict is
            // reported.
            if (retriesN > 0) {
                uploader.requestManager.uploadObjectWithRetry(
                        uploader.accessKey, uploader.secretKey,
                        uploader.host, true, uploader.key, true,
                        retries,
                        uploader.acl,
                        uploader.data, uploader.expireSeconds, uploader.timeUnit,
                        uploader.observer,
                        uploader.headers,
                        uploader.subscribeScheduler, uploader.observeScheduler,
                        uploader.modifier);
                return;
            }
        }
        if (uploader.observer != null) {
            uploader.observer.onBusinessError(errorCode, e);
        }
    }

    @Override
    public void onSuccess(Void unused) {
        if (uploader.observer != null) {
            uploader.observer.onResponse(unused);
        }
    }
}

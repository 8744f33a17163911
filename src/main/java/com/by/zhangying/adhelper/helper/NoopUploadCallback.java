/*
 * Upload callback whose success and failure handlers do nothing; flushLog uses it to discard
 * upload results.
 */
package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.https.cb.PutObjectCallback;

public class NoopUploadCallback extends PutObjectCallback {

    public NoopUploadCallback(LogUploader logUploader) {
    }

    @Override
    public void onSuccess(Void aVoid) {

    }

    @Override
    public void onBusinessError(int errorCode, Throwable exception) {

    }
}

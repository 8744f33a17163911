// Stand-in for UMVerify's preload listener; the code passes an empty one, so both answers default
// to doing nothing.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    default void onTokenSuccess(String vendor) {
    }

    default void onTokenFailed(String vendor, String ret) {
    }
}

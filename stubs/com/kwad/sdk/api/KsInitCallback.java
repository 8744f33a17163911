// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}

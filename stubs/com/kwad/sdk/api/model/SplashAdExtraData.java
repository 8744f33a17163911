// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    private boolean disableShake;

    public void setDisableShakeStatus(boolean disable) {
        disableShake = disable;
    }
}

// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    private final Builder b;

    KsScene(Builder b) {
        this.b = b;
    }

    public long getPosId() {
        return b.posId;
    }

    public int getAdNum() {
        return b.adNum;
    }

    public static class Builder {
        final long posId;
        /**
         * Width, orientation and splash data are stored but never read here, unlike in the real
         * SDK's request.
         */
        int adNum = 1, width, screenOrientation;
        SplashAdExtraData splashExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int v) {
            adNum = v;
            return this;
        }

        public Builder width(int v) {
            width = v;
            return this;
        }

        public Builder screenOrientation(int v) {
            screenOrientation = v;
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData v) {
            splashExtraData = v;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}

// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
package com.bytedance.sdk.openadsdk;

/**
 * Only the code id and ad count can be read back in this stub; the real AdSlot also has getters
 * for the sizes and the orientation.
 */
public class AdSlot {
    private final Builder b;

    AdSlot(Builder b) {
        this.b = b;
    }

    public String getCodeId() {
        return b.codeId;
    }

    public int getAdCount() {
        return b.adCount;
    }

    public static class Builder {
        String codeId;
        int adCount = 1, orientation, imageWidth, imageHeight;
        float expressWidth, expressHeight;
        boolean supportDeepLink;
        TTAdLoadType loadType;

        public Builder setCodeId(String v) {
            codeId = v;
            return this;
        }

        public Builder setAdCount(int v) {
            adCount = v;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType v) {
            loadType = v;
            return this;
        }

        public Builder setSupportDeepLink(boolean v) {
            supportDeepLink = v;
            return this;
        }

        public Builder setOrientation(int v) {
            orientation = v;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float w, float h) {
            expressWidth = w;
            expressHeight = h;
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            imageWidth = w;
            imageHeight = h;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

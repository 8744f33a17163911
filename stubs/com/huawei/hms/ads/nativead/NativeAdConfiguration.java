// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

public class NativeAdConfiguration {
    NativeAdConfiguration() {
    }

    public static class Builder {
        boolean customDislike, multiImages;
        int choicesPosition;
        VideoConfiguration videoConfiguration;

        public Builder setRequestCustomDislikeThisAd(boolean v) {
            customDislike = v;
            return this;
        }

        public Builder setRequestMultiImages(boolean v) {
            multiImages = v;
            return this;
        }

        public Builder setChoicesPosition(int v) {
            choicesPosition = v;
            return this;
        }

        public Builder setVideoConfiguration(VideoConfiguration v) {
            videoConfiguration = v;
            return this;
        }

        /**
         * This stub's build drops every Builder setting, while Huawei's configuration keeps them.
         */
        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}

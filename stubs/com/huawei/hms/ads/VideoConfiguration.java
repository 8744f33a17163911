// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public final int autoPlayNetwork;

    VideoConfiguration(int autoPlayNetwork) {
        this.autoPlayNetwork = autoPlayNetwork;
    }

    public static class Builder {
        int autoPlayNetwork;

        public Builder setAutoPlayNetwork(int v) {
            autoPlayNetwork = v;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(autoPlayNetwork);
        }
    }
}

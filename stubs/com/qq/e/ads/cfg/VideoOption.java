// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
package com.qq.e.ads.cfg;

/**
 * Only holds the chosen values: no stub code plays video, whereas the real SDK applies these
 * options to video ad playback.
 */
public class VideoOption {
    public final int autoPlayPolicy;
    public final boolean autoPlayMuted, needCoverImage, needProgressBar, enableUserControl, detailPageMuted;

    VideoOption(Builder b) {
        autoPlayPolicy = b.autoPlayPolicy;
        autoPlayMuted = b.autoPlayMuted;
        needCoverImage = b.needCoverImage;
        needProgressBar = b.needProgressBar;
        enableUserControl = b.enableUserControl;
        detailPageMuted = b.detailPageMuted;
    }

    public static class Builder {
        int autoPlayPolicy;
        boolean autoPlayMuted = true, needCoverImage = true, needProgressBar = true, enableUserControl, detailPageMuted;

        public Builder setAutoPlayPolicy(int v) {
            autoPlayPolicy = v;
            return this;
        }

        public Builder setAutoPlayMuted(boolean v) {
            autoPlayMuted = v;
            return this;
        }

        public Builder setNeedCoverImage(boolean v) {
            needCoverImage = v;
            return this;
        }

        public Builder setNeedProgressBar(boolean v) {
            needProgressBar = v;
            return this;
        }

        public Builder setEnableUserControl(boolean v) {
            enableUserControl = v;
            return this;
        }

        public Builder setDetailPageMuted(boolean v) {
            detailPageMuted = v;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}

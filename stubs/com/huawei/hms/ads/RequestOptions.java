// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads;

/**
 * This stub keeps only three non-personalized-ad settings; Huawei's class also holds others, such
 * as child-protection tags.
 */
public class RequestOptions {
    public final Integer nonPersonalizedAd, hwNonPersonalizedAd, thirdNonPersonalizedAd;

    RequestOptions(Builder b) {
        nonPersonalizedAd = b.nonPersonalizedAd;
        hwNonPersonalizedAd = b.hwNonPersonalizedAd;
        thirdNonPersonalizedAd = b.thirdNonPersonalizedAd;
    }

    public Builder toBuilder() {
        return new Builder().setNonPersonalizedAd(nonPersonalizedAd).setHwNonPersonalizedAd(hwNonPersonalizedAd)
                .setThirdNonPersonalizedAd(thirdNonPersonalizedAd);
    }

    public static class Builder {
        Integer nonPersonalizedAd, hwNonPersonalizedAd, thirdNonPersonalizedAd;

        public Builder setNonPersonalizedAd(Integer v) {
            nonPersonalizedAd = v;
            return this;
        }

        public Builder setHwNonPersonalizedAd(Integer v) {
            hwNonPersonalizedAd = v;
            return this;
        }

        public Builder setThirdNonPersonalizedAd(Integer v) {
            thirdNonPersonalizedAd = v;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}

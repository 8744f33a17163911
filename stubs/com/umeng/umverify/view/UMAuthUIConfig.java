// Stand-in for UMVerify's login page style; no login page is shown here.
package com.umeng.umverify.view;

public class UMAuthUIConfig {
    public final boolean lightColor;

    private UMAuthUIConfig(Builder builder) {
        lightColor = builder.lightColor;
    }

    public static class Builder {
        private boolean lightColor;

        public Builder setLightColor(boolean lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}

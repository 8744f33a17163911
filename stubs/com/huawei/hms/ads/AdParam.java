// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads;

public class AdParam {
    public final boolean supportTemplate;

    AdParam(boolean supportTemplate) {
        this.supportTemplate = supportTemplate;
    }

    public static class Builder {
        boolean supportTemplate;

        public Builder setSupportTemplate(boolean v) {
            supportTemplate = v;
            return this;
        }

        public AdParam build() {
            return new AdParam(supportTemplate);
        }
    }
}

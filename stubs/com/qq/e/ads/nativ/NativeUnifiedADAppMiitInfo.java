// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// Download-app details; the placeholder ads are no app downloads and carry none.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();

    String getDescriptionUrl();

    String getIcpNumber();

    String getSuitableAge();
}

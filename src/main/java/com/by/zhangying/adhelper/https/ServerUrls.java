/*
 * Holds the base addresses the client can talk to and picks one. getBaseUrl reads the mutable
 * envIndex: at the default of -1 it picks the test address for the channel named "zytest" and
 * production otherwise. A value of 1 picks the dev address, 2 picks overrideUrl, 3 picks the test
 * address, and any other value picks production.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.config.AD;

public class ServerUrls {
    public static final String devUrl = new String(new byte[]{104, 116, 116, 112, 58, 47, 47, 49, 57, 50, 46, 49, 54, 56, 46,
            48, 46, 51, 48, 58, 57, 48, 57, 50, 47});
    public static final String testUrl = new String(new byte[]{104, 116, 116, 112, 58, 47, 47, 122, 121, 116, 101, 115, 116,
            46, 122, 121, 97, 112, 112, 46, 110, 101, 116, 46, 99, 110, 47});

    public static final String reservedValue = new String(new byte[]{102, 102, 57, 100, 98, 56, 53, 55, 102, 48, 97, 99, 100, 57,
            100, 52, 50, 52, 49, 55, 54, 57, 100, 48, 48, 97, 54, 49, 50, 49, 101, 99});
    public static final String reservedUrl = new String(new byte[]{104, 116, 116, 112, 58, 47, 47, 118, 46, 106, 117, 104, 101,
            46, 99, 110, 47});

    public static String overrideUrl = "";
    public static int envIndex = -1;
    /** Base of the question-bank requests (url_base "news"). */
    public static String juheUrl = reservedUrl;
    /** Object storage address; the first %s is the bucket, the second the key. */
    public static String storageUrl = "https://%s.ss.bscstorage.com/%s";

    /**
     * RetrofitFactory.getRetrofit reads this only once, when it builds the shared Retrofit, so
     * later changes to envIndex or overrideUrl do not reach that instance. overrideUrl must be an
     * absolute URL ending in "/", because Retrofit's baseUrl requires that.
     */
    public static String getBaseUrl() {
        return envIndex != -1 ?
                envIndex == 1 ? devUrl :
                        envIndex == 2 ? overrideUrl :
                                envIndex == 3 ? testUrl :
                                        getProdUrl() :
                AD.isChannelNamed("zytest") ? testUrl :
                        getProdUrl();
    }

    public static String getProdUrl() {
        return new String(new byte[]{104, 116, 116, 112, 115, 58, 47, 47, 97, 112, 105, 46, 122, 121, 97, 112, 112, 46,
                110, 101, 116, 46, 99, 110, 47});
    }

    public static Integer getEnvIndex() {
        return envIndex;
    }
}

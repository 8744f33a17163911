/*
 * Receives an ad request's outcome: loaded wrappers, an error code, or optional info.
 */
package app.ads.adapter;


import java.util.List;

public interface AdCallback {
    void onAdsLoaded(List<ad.base.AdCallback> ads);

    void onAdError(int code, String err);

    default void onAdInfo(int code, String info) {
    }
}

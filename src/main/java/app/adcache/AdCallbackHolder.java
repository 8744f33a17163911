/*
 * obtain and fail deliver only the first outcome and set finish, so any later result is dropped,
 * as is any result that arrives after finish() was called.
 */
package app.adcache;

import ad.base.AdCallback;

/** One slot waiting in AdCacheHelper for an ad; answered once, then finished. */
public abstract class AdCallbackHolder {
    private boolean finish;

    public abstract void onAdObtained(AdCallback ad);

    public abstract void onAdFailed(int code, String message);

    /**
     * Empty by default; neither obtain nor fail calls it, and it leaves finish unchanged.
     */
    public void onAdRetrySelf(int code, String message) {
    }

    public boolean isFinish() {
        return finish;
    }

    public void finish() {
        finish = true;
    }

    public void obtain(AdCallback ad) {
        if (finish) return;
        finish = true;
        onAdObtained(ad);
    }

    public void fail(int code, String message) {
        if (finish) return;
        finish = true;
        onAdFailed(code, message);
    }
}

package listener;

/** Events of one ad slot (feed, banner, splash) for the page that asked for it. */
public interface AdListener2 {
    default void onAdRequest() {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }

    default void onAdFailed(int code, String msg) {
    }

    default void onAdError(int code, String msg) {
    }
}

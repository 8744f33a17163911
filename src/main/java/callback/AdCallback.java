package callback;

/** Result of an ad SDK initialisation: true when the SDK is ready. */
public interface AdCallback {
    void onResult(boolean success);
}

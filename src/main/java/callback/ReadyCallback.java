package callback;

/** Called once a preparation step (device id, OAID, pre-init) has finished. */
public interface ReadyCallback {
    void onCallback();
}

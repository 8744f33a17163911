package account;

/**
 * Told when a job is done, whatever its outcome.
 */
public interface DoneCallback {
    void onDone();
}

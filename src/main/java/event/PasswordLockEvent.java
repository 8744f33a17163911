package event;

/**
 * Posted on the EventBus when the password lock is switched on or off.
 */
public class PasswordLockEvent {
    public final boolean locked;

    public PasswordLockEvent(boolean locked) {
        this.locked = locked;
    }
}

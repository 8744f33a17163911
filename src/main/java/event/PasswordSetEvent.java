package event;

/**
 * Posted on the EventBus when a password has been set.
 */
public class PasswordSetEvent {
    public final boolean set;

    public PasswordSetEvent(boolean set) {
        this.set = set;
    }
}

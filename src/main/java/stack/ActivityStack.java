/*
 * Keeps one process-wide list of activities in the order add was called; add and remove are
 * synchronized on the singleton so calls from different threads do not corrupt the list.
 */
package stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities of the app, in creation order. */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}

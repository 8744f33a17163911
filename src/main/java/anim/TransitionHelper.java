/*
 * One shared instance keeps the last transition set, and applyEnter and applyExit hand that same
 * object to the window of whichever activity they are given. They do nothing until a transition
 * has been set.
 */
package anim;

import android.app.Activity;
import android.transition.Transition;

/**
 * Holds the transition set for an activity and applies it to its window on enter and exit.
 */
public class TransitionHelper {
    private static final TransitionHelper INSTANCE = new TransitionHelper();
    private Transition transition;

    public static TransitionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the stored transition for every later call, whatever activity those calls name.
     */
    public void setTransition(Activity activity, Transition transition) {
        this.transition = transition;
    }

    public void applyEnterTransition(Activity activity) {
        if (transition != null) activity.getWindow().setEnterTransition(transition);
    }

    public void applyExitTransition(Activity activity) {
        if (transition != null) activity.getWindow().setExitTransition(transition);
    }

    public void applyEnter(Activity activity) { applyEnterTransition(activity); }

    public void applyExit(Activity activity) { applyExitTransition(activity); }
}

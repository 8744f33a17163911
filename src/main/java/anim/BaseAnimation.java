/*
 * Base for view entrance effects: each animate call centers the pivot, builds a fresh AnimatorSet
 * carrying over the old set's listeners, lets the subclass add animators and starts it.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimation {
    public AnimatorSet animatorSet;

    public long duration;

    public BaseAnimation() {
        // Default length is 700 ms.
        this.duration = 700L;
        this.animatorSet = new AnimatorSet();
    }

    public AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    public final void centerPivot(View target) {
        // Uses measured size, so a 200 by 100 view pivots at (100, 50); an unmeasured view pivots
        // at (0, 0).
        target.setPivotX(target.getMeasuredWidth() / 2.0F);
        target.setPivotY(target.getMeasuredHeight() / 2.0F);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void animate(View target) {
        centerPivot(target);
        // Listeners added through getAnimatorSet survive into the new set; subclasses must add
        // animators through getAnimatorSet.
        AnimatorSet previous = this.animatorSet;
        this.animatorSet = new AnimatorSet();
        if (previous.getListeners() != null) {
            for (Animator.AnimatorListener listener : previous.getListeners()) {
                this.animatorSet.addListener(listener);
            }
        }
        buildAnimators(target);
        this.animatorSet.start();
    }

    public abstract void buildAnimators(View target);
}

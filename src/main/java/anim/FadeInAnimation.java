/*
 * Fades the target from transparent to opaque over the configured duration.
 */
package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimation extends BaseAnimation {
    @Override
    public void buildAnimators(View target) {
        getAnimatorSet().playTogether(new Animator[]{
                ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}).setDuration(this.duration)
        });
    }
}

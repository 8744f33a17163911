/*
 * Flips the target down to flat from 90 degrees while rising 300 px into place and fading in.
 */
package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FlipUpAnimation extends BaseAnimation {
    @Override
    public void buildAnimators(View target) {
        // Alpha runs for 1.5 times the duration, 1050 ms at the 700 ms default, so it finishes
        // after the motion.
        getAnimatorSet().playTogether(new Animator[]{
                ObjectAnimator.ofFloat(target, "rotationX", new float[]{90.0F, 0.0F}).setDuration(this.duration),
                ObjectAnimator.ofFloat(target, "translationY", new float[]{300.0F, 0.0F}).setDuration(this.duration),
                ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}).setDuration(3L * this.duration / 2L)
        });
    }
}

/*
 * Shakes the target sideways by animating translationX through a fixed run of keyframe values that
 * ends at 0.
 */
package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation extends BaseAnimation {
    @Override
    public void buildAnimators(View target) {
        // The 14 values are spaced evenly, so at 700 ms each of the 13 steps lasts about 54 ms.
        getAnimatorSet().playTogether(new Animator[]{
                ObjectAnimator.ofFloat(target, "translationX", new float[]{
                        0.0F, 0.1F, -25.0F, 0.26F, 25.0F, 0.42F, -25.0F, 0.58F, 25.0F, 0.74F, -25.0F, 0.9F, 1.0F, 0.0F
                }).setDuration(this.duration)
        });
    }
}

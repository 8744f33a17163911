/*
 * Gives ViewPager pages a 3D turn around the vertical axis. Pages within one width of the centre
 * rotate by an eased angle, and pages farther away are turned a full 90 degrees.
 */
package com.zy.app.devappcollection.gj.ui.anim;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StereoPagerTransformer implements ViewPager.PageTransformer {
    public float pivotX;

    public static final TimeInterpolator interpolator = new TimeInterpolator() {
        @Override
        public float getInterpolation(float v) {
            // Maps a fraction in [0, 1] to degrees. Below 0.7 it scales linearly by 0.7^3 = 0.343;
            // from 0.7 up it uses v^4. Both forms give 0.2401 at 0.7, so the curve has no jump.
            // For example, 0.5 gives 0.1715 * 90 ≈ 15.4 degrees, and 1 gives 90.
            if (v < 0.7)
                v *= (float) StrictMath.pow(0.7, 3);
            else
                v = (float) StrictMath.pow(v, 4);
            return v * 90;
        }
    };

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getHeight();
        float absPosition;

        // The vertical pivot is half the view's height, truncated by integer division.
        view.setPivotY(pageWidth / 2);

        if (position < -1) { // [-Infinity, -1)
            // This page is way off-screen to the left.
            view.setPivotX(0);
            view.setRotationY(90);
        } else if (position <= 0) { // [-1, 0]
            // Pages on the left rotate in the opposite direction, around pivotX, which is 0 unless
            // it has been set.
            absPosition = -position;
            //use a custom pivot
            view.setPivotX(pivotX);
            // Rotate the fragment
            view.setRotationY(-interpolator.getInterpolation(absPosition));
        } else if (position <= 1) { // (0, 1]
            view.setPivotX(0);
            // Rotate the fragment
            view.setRotationY(interpolator.getInterpolation(position));
        } else { // (1, +Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setRotationY(90);
        }
    }
}

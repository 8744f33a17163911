/*
 * Maps each dialog effect to an animation class and builds a fresh animator from it on every call.
 */
package com.zy.app.devappcollection.view.dialog.effects;

import anim.BaseAnimation;
import anim.FadeInAnimation;
import anim.FlipUpAnimation;
import anim.ShakeAnimation;
import anim.SlideDownAnimation;
import anim.SlideUpAnimation;

public enum EffectType {
    FadeIn(FadeInAnimation.class),
    SlideBottom(SlideUpAnimation.class),
    SlideTop(SlideDownAnimation.class),
    RotateBottom(FlipUpAnimation.class),
    Shake(ShakeAnimation.class);

    private Class<? extends BaseAnimation> effectsClazz;

    EffectType(Class<? extends BaseAnimation> mClass) {
        effectsClazz = mClass;
    }

    /**
     * Uses the class's no-argument constructor by reflection; if that throws, the trace is printed
     * and null comes back, so callers must handle null.
     */
    public BaseAnimation getAnimator() {
        BaseAnimation bEffects = null;
        try {
            bEffects = effectsClazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bEffects;
    }
}

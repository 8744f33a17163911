/*
 * Builds MfrMessageActivity through Robolectric's full create-start-resume lifecycle with a click
 * intent, then checks the start request that the activity's shadow recorded and that the activity
 * is finishing.
 */
package com.by.zhangying.adhelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A vendor push click lands on MfrMessageActivity, which opens the app's launcher and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MfrMessageActivityTest {

    @Test
    public void vendorClickOpensTheApp() {
        // The click intent has no component or action, only a body extra holding a JSON object
        // whose display_type is notification.
        Intent click = new Intent().putExtra("body", "{\"display_type\":\"notification\"}");
        MfrMessageActivity activity = Robolectric.buildActivity(MfrMessageActivity.class, click).setup().get();
        // Robolectric does not launch started activities: the shadow records their intents, and
        // getNextStartedActivity returns null if none was started, so a missing start fails at
        // getComponent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zy.app.devappcollection.SplashActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

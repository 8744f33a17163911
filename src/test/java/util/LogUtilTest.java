package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogUtilTest {

    static class NamedListener implements Runnable {
        public void run() {
        }
    }

    /** AdCacheHelper frees its request key in the fallback, which must run even when the task fails. */
    @Test
    public void executeOrFallbackRunsFallbackAfterFailingTask() {
        List<String> steps = new ArrayList<>();
        LogUtil.TaskRunner.executeOrFallback(() -> {
            steps.add("task");
            throw new IllegalStateException("task failed");
        }, () -> steps.add("fallback"));
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IllegalStateException expected) {
        }
        assertEquals(List.of("task", "fallback"), steps);
    }

    /** FeedbackManager keeps lambdas and anonymous listeners strongly, other listeners weakly. */
    @Test
    public void needsStrongReferenceOnlyForLambdasAndAnonymousClasses() {
        Runnable lambda = () -> { };
        Runnable anonymous = new Runnable() {
            public void run() {
            }
        };
        assertTrue(LogUtil.TaskRunner.needsStrongReference(lambda));
        assertTrue(LogUtil.TaskRunner.needsStrongReference(anonymous));
        assertFalse(LogUtil.TaskRunner.needsStrongReference(new NamedListener()));
    }
}

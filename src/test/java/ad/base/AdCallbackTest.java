package ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A cached ad renders into its container, closes out of it, and is refused once expired or destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCallbackTest {

    static class ViewAd extends AdCallback<TextView> {
        long valid = 60_000;

        ViewAd(TextView view) {
            super(null, view);
        }

        @Override
        public View getAdView() {
            return getAd();
        }

        @Override
        public long getValidDuration() {
            return valid;
        }
    }

    @Test
    public void rendersClosesAndExpires() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        ViewAd ad = new ViewAd(new TextView(activity));

        assertFalse(ad.isExpired());
        assertTrue(ad.render(activity, container, container, new ADConfig(), null));
        assertEquals(1, container.getChildCount());
        assertSame(ad.getAd(), container.getChildAt(0));
        assertTrue(ad.isUsed());

        ad.recordClose();
        assertEquals(0, container.getChildCount());
        assertNull(ad.getAd().getParent());

        ViewAd old = new ViewAd(new TextView(activity));
        old.valid = -1;
        assertTrue(old.isExpired());
        assertFalse(old.render(activity, container, container, new ADConfig(), null));

        ad.destroy();
        assertFalse(ad.needDestroy());
        assertFalse(ad.render(activity, container, container, new ADConfig(), null));
    }
}

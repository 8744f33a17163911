/*
 * Records MAX_FAILURES failures for one ad id on the shared AdLoadController. It then checks that
 * the next load is refused with CODE_FAIL_LIMIT given to the callback, that check refuses that id
 * but not another one, and that onForeground lets the id load again.
 */
package loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.by.zhangying.adhelper.ADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An ad id that keeps failing is refused, with the reason, until the app returns to the foreground. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadControllerTest {

    @Test
    public void failedIdIsSkippedUntilForeground() {
        AdLoadController controller = AdLoadController.getInstance();
        ADConfig config = new ADConfig();
        config.mId = "887654321";
        int[] reject = new int[1];
        // Each round must be accepted before its failure is counted; after the last round the
        // count reaches the limit.
        for (int i = 0; i < AdLoadController.MAX_FAILURES; i++) {
            assertTrue(controller.checkAndLoad(config, (code, msg) -> reject[0] = code));
            controller.reportFailure(config, -1, "no fill");
        }
        assertFalse(controller.tryStartLoad(config, (code, msg) -> reject[0] = code));
        assertArrayEquals(new int[]{AdLoadController.CODE_FAIL_LIMIT}, reject);
        // The ids differ only in their last digit, which shows that the limit is kept per id.
        assertFalse(controller.check("video", "m", "887654321"));
        assertTrue(controller.check("video", "m", "887654322"));

        controller.onForeground();
        assertTrue(controller.checkAndLoad(config, (code, msg) -> reject[0] = code));
    }
}

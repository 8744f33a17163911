/*
 * Lets the host app's start flow end, runs ClientManager's second pre-init on a plain launcher
 * activity, and checks that debug mode and ad-error display are off. It then passes in a config
 * with l set while the companion's bind action cannot be bound; the test passes if nothing throws.
 */
package app.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.easytest.entity.ConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

/** The easy-test link on launch, with no companion app installed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ClientManagerTest {

    @Test
    public void launchGoesOnWithoutTheCompanion() throws Exception {
        // Waits up to 10 seconds for the start flow to end the app at least once.
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        Activity launcher = Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ClientManager.getInstance().preInit2(launcher);
        assertFalse(ClientManager.isDebug());
        assertFalse(ClientManager.isShowAdError());

        // a link request arrives: no companion answers the binding and the app keeps running
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(ClientConstants.bindAction); // not installed
        ConfigEntity link = CommonUtils.getGson().fromJson("{\"l\":true}", ConfigEntity.class);
        ClientManager.getInstance().onConfigLoaded(true, link);
        // The sleep gives background work time to post to the main looper, and idle runs those
        // tasks so any failure in them surfaces here.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

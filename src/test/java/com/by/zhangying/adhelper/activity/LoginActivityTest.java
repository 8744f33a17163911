/*
 * Logs in through LoginActivity against a local BackendServer that is started once and reused by
 * every test; its users.json holds one account, rewritten before each test. setUp points
 * ServerUrls at that server, clears cached network and user state, and installs a listener that
 * records the logged-in user. submit fills and sends the form, and logIn waits for both the
 * listener and UserManager's live data. The tests cover the form's refusals, the unavailable
 * one-key login, three wrong passwords, changing the password, logging out and a forced log-off on
 * a server error.
 */
package com.by.zhangying.adhelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.https.AdRequestManager;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.ServerUrls;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import account.UserManager;
import server.BackendServer;
import util.CryptoUtil;
import util.LogUtil;

/** Phone and password login against the backend replacement, the modify-password dialog, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LoginActivityTest {
    /**
     * Eleven digits; the seven-digit 1380000 below is refused for its format.
     */
    private static final String PHONE = "13800000001";
    /**
     * Filled by the login listener installed in setUp; a test that expects a second login clears
     * it in between.
     */
    private final AtomicReference<UserBean> loggedIn = new AtomicReference<>();
    private LoginActivity activity;

    /**
     * Static, so one server and one data folder serve all tests in the class; setUp starts them on
     * first use only.
     */
    private static BackendServer server;
    private static File data;

    @Before
    public void setUp() throws Exception {
        // The config check finds no config file and ends the app (once); the test host lives on.
        AD.ensureLoaded();
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        if (server == null) {
            data = Files.createTempDirectory("server").toFile();
            server = BackendServer.start(0, data, new File("stubs/server/data"));
        }
        // The server's one user, with a VIP entry encrypted with the app's sid; rewritten per test.
        String vip = CryptoUtil.encrypt(AD.getSidRaw(), "{\"level\":\"gold\"}");
        // The stored password is the MD5 digest of test1234, the password the tests type, and the
        // VIP entry sits under the key drive.
        Files.writeString(new File(data, "users.json").toPath(), "[{\"uid\":\"10001\",\"uname\":\"" + PHONE
                + "\",\"pwd\":\"" + LogUtil.IdGenerator.md5("test1234") + "\",\"ext\":{\"vips\":{\"drive\":\"" + vip + "\"}}}]");
        // Environment 2 with an override URL aims requests at the local server; the cached
        // Retrofit and API service are reset along with it so that state from an earlier test does
        // not carry over.
        ServerUrls.envIndex = 2;
        ServerUrls.overrideUrl = server.baseUrl();
        RetrofitFactory.retrofit = null;
        AdRequestManager.apiService = null;
        // Logs out and gives UserManager new live data, so no user from a previous test remains
        // and the wait in logIn sees only this login's value.
        UserManager.getInstance().doLogout();
        UserManager.userLiveData = new MutableLiveData<>();
        // currentKey starts cleared; serverErrorOf4000AndOverLogsOff sets it to stale.
        TaskQueue.currentKey = null;
        LoginActivity.loginListener = new LoginActivity.LoginListener() {
            @Override
            public void onLoginSuccess(UserBean user) {
                loggedIn.set(user);
            }

            @Override
            public void onCancel() {
            }
        };
        // The activity is built only after the listener and the server settings are in place.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String phone, String pwd) {
        activity.phoneInput.setText(phone);
        activity.pwdInput.setText(pwd);
        activity.submitButton.performClick();
        // Idling the main looper runs the posted work, so the latest toast reflects this
        // submission.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private UserBean logIn() {
        // The agreement box must be ticked first, or the form stops at the agreement hint.
        activity.agreementCheck.performClick();
        submit(PHONE, "test1234");
        // UserManager stores the user off the main thread, then posts the logged-in state.
        assertTrue(StartFlow.waitFor(() -> loggedIn.get() != null && UserManager.userLiveData.getValue() != null, 10000));
        return loggedIn.get();
    }

    @Test
    public void loginHoldsUserAndVipData() {
        UserBean user = logIn();
        assertEquals(PHONE, user.getUname());
        assertTrue(UserManager.isLoggedIn());
        assertEquals("10001", UserManager.getInstance().getUid());
        // The VIP entry, encrypted with the app's sid, reads back as level gold.
        assertEquals("gold", UserManager.getInstance().vipMap.get("drive").getString("level", null));
    }

    @Test
    public void emptyFieldsAndMissingAgreementAreRefused() {
        // The agreement stays unticked throughout, so each refusal shows the checks run in this
        // order: empty phone, phone format, password (a single space counts as empty), then
        // agreement.
        submit("", "test1234");
        assertEquals(activity.getString(R.string.zy_login_hint_phone_empty), ShadowToast.getTextOfLatestToast());
        submit("1380000", "test1234");
        assertEquals(activity.getString(R.string.zy_login_hint_phone_format), ShadowToast.getTextOfLatestToast());
        submit(PHONE, " ");
        assertEquals(activity.getString(R.string.zy_login_hint_psd_empty), ShadowToast.getTextOfLatestToast());
        submit(PHONE, "test1234");
        assertEquals(activity.getString(R.string.zy_login_hint_agreement), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneKeyLoginIsUnavailable() {
        // Without the agreement, the one-key button only shows the agreement hint.
        activity.authButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.zy_login_hint_agreement), ShadowToast.getTextOfLatestToast());
        activity.agreementCheck.performClick();
        activity.authButton.performClick();
        // After the box is ticked, the one-key login ends with the FAILURE login type and no user.
        assertTrue(StartFlow.waitFor(() -> UMengHelper.getLoginType() == UMengHelper.LoginType.FAILURE, 10000));
        assertNull(loggedIn.get());
    }

    @Test
    public void wrongPasswordThreeTimesOffersReset() {
        activity.agreementCheck.performClick();
        for (int i = 0; i < 3; i++) {
            // The toast count taken before each try lets the wait tell the new wrong-password
            // toast from the previous one.
            int before = ShadowToast.shownToastCount();
            submit(PHONE, "wrong123");
            assertTrue(StartFlow.waitFor(() -> ShadowToast.shownToastCount() > before, 10000));
            assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        }
        // After the third failure a dialog offers a reset, with the phone kept in pendingUname and
        // no user stored.
        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.msg);
        assertEquals(activity.getString(R.string.pm_dialog_hint_psd_error_desc), msg.getText().toString());
        assertEquals(PHONE, activity.pendingUname);
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void modifyPasswordThenLogout() {
        UserBean user = logIn();
        loggedIn.set(null);
        // Opens the dialog with a null second argument; its first submit with an empty field only
        // shows the empty-password hint.
        activity.showModifyDialog(user, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_zy_login_modify_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.zy_login_modify_hint_psd_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_zy_login_modify_psd)).setText("newpass12");
        dialog.findViewById(R.id.iv_zy_login_modify_submit).performClick();
        // The listener fires again with a user marked as modified.
        assertTrue(StartFlow.waitFor(() -> loggedIn.get() != null, 10000));
        assertTrue(loggedIn.get().isModify());

        // Logout checks the new password on the server, then clears the user.
        AtomicReference<Object> result = new AtomicReference<>();
        // The digest of the new password is what the server now holds; the check answers true, and
        // the user is then logged out, as the assertions below show.
        UserManager.requestInfo(LogUtil.IdGenerator.md5("newpass12"), new BooleanCallback() {
            @Override
            public void onSuccess(Boolean ok) {
                result.set(ok);
            }

            @Override
            public void onBusinessError(int code, Throwable t) {
                result.set(code);
            }
        });
        assertTrue(StartFlow.waitFor(() -> result.get() != null, 10000));
        assertEquals(Boolean.TRUE, result.get());
        assertFalse(UserManager.isLoggedIn());
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void serverErrorOf4000AndOverLogsOff() {
        UserBean user = logIn();
        // 3999 is below the log-off threshold, so the user stays logged in.
        UserManager.onError(3999, new Exception("other"));
        assertTrue(UserManager.isLoggedIn());
        // A stale sign-in: the server answers 4001 and the user is logged off.
        TaskQueue.currentKey = "stale";
        AtomicReference<Integer> code = new AtomicReference<>();
        RetrofitFactory.getInstance().modifyUserSimple(user.getUname(), "newpass12", user.getDtoken(), new UserCallback() {
            @Override
            public void onSuccess(UserBean u) {
            }

            @Override
            public void onError4(int c, Throwable t) {
                code.set(c);
            }
        });
        assertTrue(StartFlow.waitFor(() -> code.get() != null, 10000));
        // 4001 is at or above 4000, reaches onError4, and the user is logged off.
        assertEquals(4001, (int) code.get());
        assertFalse(UserManager.isLoggedIn());
        assertNull(UserManager.getInstance().getUser());
    }
}

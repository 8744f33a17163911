/*
 * Opens the library's privacy-management screen the way the host does and checks the rows it
 * lists, the personalised-ads switch, the agreement-update confirm and the withdraw-consent paths.
 * open() first waits for the config check's exit so it cannot interrupt the test, then starts the
 * screen from a bare activity with a PerManage page config and returns the host's
 * PerManageActivity that results. Withdraw takes three paths: logged out it asks and relaunches
 * the splash, logged in it asks for a password that a local BackendServer checks, and with
 * SettingFragment's handler installed it asks whether to keep the stored plans. Rows are found and
 * clicked by position through ConsentScreensTest's row and rows helpers.
 */
package com.zy.app.devappcollection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.by.zhangying.adhelper.activity.ConsentScreensTest.row;
import static com.by.zhangying.adhelper.activity.ConsentScreensTest.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.by.zhangying.adhelper.activity.AgreementActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.https.AdRequestManager;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.ServerUrls;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.SplashActivity;
import com.zy.app.devappcollection.StartFlow;
import com.zy.app.devappcollection.fragment.SettingFragment;
import com.zy.temporalplanning.db.DbScheduleController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import account.UserManager;
import cache.CacheManager;
import presenter.AccountPresenter;
import server.BackendServer;
import util.LogUtil;
import util.PermissionUtils;
import util.PrefsStore;

/** The host's privacy screen, opened as the settings tab opens it: items, personalised ads, withdraw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PerManageActivityTest {
    /**
     * Account name written into the server's users file and used to log in.
     */
    private static final String PHONE = "13800000002";

    @After
    public void tearDown() {
        // These statics outlive a test, so they go back to their defaults after each one.
        AD.personalRequired = false;
        // Clearing the builder's handler stops the one the settings test installs from taking over
        // the withdraw row in later tests.
        com.by.zhangying.adhelper.activity.PerManageActivity.newBuilder().setHandler(null); // SettingFragment's, if set
    }

    private PerManageActivity open() throws Exception {
        // HostApp counts that exit instead of ending the process, so once the count is above zero
        // it can no longer land in the middle of the test.
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000)); // the config check's exit is behind us
        // A plain activity acts as the caller; start() launches from it, and StartFlow.next
        // returns what it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.by.zhangying.adhelper.activity.PerManageActivity.newBuilder().setConfig(PageConfig.PerManage().build()).start(host);
        return (PerManageActivity) StartFlow.next(host);
    }

    /**
     * Returns the class name of the next activity the application was asked to start, or null if
     * there is none; each call consumes one entry, so a later call sees only later launches.
     */
    private static String launched() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void itemsAndPersonalAdsSwitch() throws Exception {
        // With personalRequired set the list ends in a Personalised ads row, and that row's
        // checkbox sits at index 3.
        AD.personalRequired = true;
        PerManageActivity pm = open();
        // The host leaves out the sharing list (3) and the personal information (4).
        assertEquals(Arrays.asList("User Agreement", "Privacy Policy", "Withdraw consent", "Personalised ads"),
                rows(pm, R.id.gji));
        TextView box = row(pm, R.id.gji, 3).findViewById(R.id.checkbox);
        // Each click flips the ZY_AD_PERSONAL grant: the first revokes it and the second grants it
        // again.
        box.performClick();
        assertFalse(PermissionUtils.isGranted("zy.permission.ZY_AD_PERSONAL"));
        box.performClick();
        assertTrue(PermissionUtils.isGranted("zy.permission.ZY_AD_PERSONAL"));
    }

    @Test
    public void agreementUpdateConfirmAcceptsTheNewAgreement() throws Exception {
        // A pending agreement update at step 3 makes the first row ask before it opens the
        // agreement.
        PrefsStore.getInstance().putString("SP_AGRT_NEW_USER", "New terms");
        PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 3);
        PerManageActivity pm = open();
        row(pm, R.id.gji, 0).performClick();
        // Confirming with ok2 clears step three and opens AgreementActivity showing the stored new
        // text.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok2).performClick();
        assertFalse(AD.isStepThree());
        assertEquals("New terms", ((AgreementActivity) StartFlow.next(pm)).contentText.getText().toString());
    }

    @Test
    public void withdrawWhenLoggedOutClearsAndRelaunches() throws Exception {
        // Revoked beforehand; after withdraw it reads as granted again.
        PermissionUtils.revoke("zy.permission.ZY_CLIPBOARD_READ");
        PerManageActivity pm = open();
        row(pm, R.id.gji, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logged out, the dialog shows q46, and cancel2 goes on with the withdrawal and relaunches
        // SplashActivity.
        assertEquals(pm.getString(R.string.q46), ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        dialog.findViewById(R.id.cancel2).performClick();
        assertTrue(PermissionUtils.isGranted("zy.permission.ZY_CLIPBOARD_READ"));
        assertEquals(SplashActivity.class.getName(), launched());
    }

    @Test
    public void withdrawWhenLoggedInChecksThePassword() throws Exception {
        // The data folder receives users.json; the stub folder is handed to the server as its
        // second source.
        File data = Files.createTempDirectory("server").toFile();
        BackendServer server = BackendServer.start(0, data, new File("stubs/server/data"));
        // The stored pwd is the md5 helper's digest of test1234, the form the login below has to
        // match.
        String pwd = LogUtil.IdGenerator.md5("test1234");
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"uid\":\"10002\",\"uname\":\"" + PHONE + "\",\"pwd\":\"" + pwd + "\"}]");
        // Env index 2 together with the override URL points the client at this server. Nulling the
        // cached Retrofit and API service makes the next getInstance build them against that URL,
        // and the task queue's current key is cleared as well.
        ServerUrls.envIndex = 2;
        ServerUrls.overrideUrl = server.baseUrl();
        RetrofitFactory.retrofit = null;
        AdRequestManager.apiService = null;
        TaskQueue.currentKey = null;
        // A one-element array lets the anonymous callback set a flag that the wait lambda can
        // read.
        boolean[] in = {false};
        RetrofitFactory.getInstance().login(PHONE, "test1234", new UserCallback() {
            @Override
            public void onSuccess(UserBean user) {
                in[0] = true;
            }

            @Override
            public void onError4(int code, Throwable t) {
                throw new AssertionError("login failed: " + code, t);
            }
        });
        assertTrue(StartFlow.waitFor(() -> in[0], 10000));

        PerManageActivity pm = open();
        row(pm, R.id.gji, 2).performClick();
        Dialog withdraw = ShadowDialog.getLatestDialog();
        // Logged in, the dialog shows hh1 instead, and cancel2 leads on to a password dialog.
        assertEquals(pm.getString(R.string.hh1), ((TextView) withdraw.findViewById(R.id.msg)).getText().toString());
        withdraw.findViewById(R.id.cancel2).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        logout.findViewById(R.id.ok).performClick();
        // Pressing ok with the field empty gives the x5a toast; the test waits because the toast
        // may arrive asynchronously.
        assertTrue(StartFlow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(pm.getString(R.string.x5a), ShadowToast.getTextOfLatestToast());
        ((EditText) logout.findViewById(R.id.edit)).setText("wrong123");
        logout.findViewById(R.id.ok).performClick();
        // A wrong password keeps the dialog open and the user logged in. The toast may be either
        // the server's own text or ymi, so both are accepted.
        assertTrue(StartFlow.waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast())
                || pm.getString(R.string.ymi).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(logout.isShowing());
        assertTrue(UserManager.getInstance().hasLoginFlag());

        ((EditText) logout.findViewById(R.id.edit)).setText("test1234");
        logout.findViewById(R.id.ok).performClick();
        // The right password gives the e6q toast, closes the dialog, clears the login flag and
        // relaunches the splash.
        assertTrue(StartFlow.waitFor(() -> pm.getString(R.string.e6q).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(logout.isShowing());
        assertFalse(UserManager.getInstance().hasLoginFlag());
        assertEquals(SplashActivity.class.getName(), launched());
        server.stop();
    }

    /** Settings → Account and privacy → Withdraw consent runs SettingFragment's handler: stay, keep the plans, or delete them. */
    @Test
    public void withdrawFromSettingsAsksWhetherToKeepThePlans() throws Exception {
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        // One plan row is written straight into the schedule table and a lock password is set, so
        // the keep and delete choices can be told apart.
        ContentValues row = new ContentValues();
        row.put("title", "dentist");
        DbScheduleController plans = DbScheduleController.getInstance(RuntimeEnvironment.getApplication());
        plans.getWritableDatabase().insert(DbScheduleController.TABLE, null, row);
        CacheManager.getInstance().putString(AccountPresenter.KEY_PWD, "1234");
        MainActivity main = StartFlow.open(MainActivity.class, null);
        for (Fragment f : main.fragments) {
            // Clicking the settings tab's perManage row opens the privacy screen with
            // SettingFragment's handler installed.
            if (f instanceof SettingFragment) ((SettingFragment) f).mBinding.perManage.performClick();
        }
        PerManageActivity pm = (PerManageActivity) StartFlow.next(main);

        // srp changes nothing: the plan stays and no activity is launched.
        withdraw(pm).findViewById(R.id.srp).performClick(); // stay
        assertEquals(1, plans.searchAll().size());
        assertEquals(null, launched());

        Dialog keep = withdraw(pm);
        ((CheckBox) keep.findViewById(R.id.vp_)).setChecked(true); // keep the plans
        // With vp_ ticked, fty withdraws while keeping the plans and the lock password, then
        // relaunches the splash.
        keep.findViewById(R.id.fty).performClick();
        assertEquals(1, plans.searchAll().size());
        assertEquals("1234", CacheManager.getInstance().getString(AccountPresenter.KEY_PWD));
        assertEquals(SplashActivity.class.getName(), launched());

        withdraw(pm).findViewById(R.id.fty).performClick(); // box left unticked: the plans go
        // With vp_ left unticked, fty deletes the single plan.
        assertEquals(0, plans.searchAll().size());
        assertEquals(SplashActivity.class.getName(), launched());
    }

    /** The withdraw row, confirmed: SettingFragment's keep-data dialog (op1) comes up. */
    private static Dialog withdraw(PerManageActivity pm) {
        // Index 2 is the withdraw row; each call opens a new confirm dialog and then a new
        // keep-data dialog, so the helper can be used again after a choice is made.
        row(pm, R.id.gji, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok2).performClick(); // SettingFragment's rlr
        Dialog keep = ShadowDialog.getLatestDialog();
        // Fails unless the dialog now showing carries the vp_ checkbox, which tells it apart from
        // the confirm dialog.
        assertTrue(keep.isShowing() && keep.findViewById(R.id.vp_) instanceof CheckBox);
        return keep;
    }
}

/*
 * Drives the library's consent screens under Robolectric. A plain host activity starts the privacy
 * manager, and each test clicks its rows to reach the agreement pages, the personal-information
 * lists, the permission list and the mode chooser. It then checks the texts, the stored switches
 * and the intents started. The rows and row helpers lay a window out at a fixed size so list rows
 * exist before they are read or clicked. AD and IZyPerManagerActivity hold static switches that
 * setUp and tearDown reset, because a test may change them and they outlive a single test.
 */
package com.by.zhangying.adhelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.activity.impl.IZyPerManagerActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PermissionBean;
import com.by.zhangying.adhelper.helper.LogUploadTest;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import util.PermissionUtils;
import util.PrefsStore;

/** The library's consent screens, opened the way the code opens them (default router). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ConsentScreensTest {
    /**
     * Permission name the clipboard switches grant and revoke; PermissionUtils is asked about it
     * directly to see each switch's effect.
     */
    private static final String CLIP = "zy.permission.ZY_CLIPBOARD_READ";
    /**
     * A bare activity that serves as the starting context; each screen under test is taken from
     * what it started.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // The assertion fails the test if HostApp.exits is still zero after the 10000 ms limit.
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000)); // the config check's exit is behind us
        // The router is static on AD, so it is cleared before each test to keep the screens on the
        // default opening path.
        AD.agreementRouter = null;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // clipboardAndPersonalAdSwitches sets these two static switches true; resetting them keeps
        // the clipboard row out of the privacy list in later tests, which the withdraw test relies
        // on when it takes the last row as the withdraw row.
        AD.personalRequired = false;
        IZyPerManagerActivity.clipboardEnabled = false;
    }

    /**
     * Measures the whole window at exactly 480 by 1600 pixels and lays it out, because a
     * RecyclerView adds its row views only during layout; without this pass the list would have no
     * children and the text list would be empty. Returns the texts StartFlow.texts gathers from
     * the list view.
     */
    public static List<String> rows(Activity a, int listId) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return StartFlow.texts(a.findViewById(listId));
    }

    /**
     * Lays the list out first so a list changed by an earlier click shows its current rows.
     * findViewHolderForAdapterPosition only finds a bound row, so the position must fall within
     * what fits in the 1600-pixel height.
     */
    public static View row(Activity a, int listId, int position) {
        rows(a, listId); // lays the list out again after a change
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Starts the privacy manager with no page config and returns the activity the host started, so
     * the screen's own defaults apply.
     */
    private PerManageActivity openPrivacy() throws Exception {
        PerManageActivity.newBuilder().setConfig(null).start(host);
        return (PerManageActivity) StartFlow.next(host);
    }

    @Test
    public void privacyScreenOpensAgreementAndUrlPages() throws Exception {
        // Plain text for the user agreement and HTML for the privacy policy, so the two rows below
        // show both display paths: plain text goes to the text view with the web view hidden, HTML
        // is loaded into the web view.
        PrefsStore.getInstance().putString("SP_AGRT_CURRENT_USER", "Terms of use");
        PrefsStore.getInstance().putString("SP_AGRT_CURRENT_PRIVATE", "<html><body>Privacy</body></html>");
        PerManageActivity pm = openPrivacy();
        // The five rows in order; index 3 is the personal-information label, which
        // personalInformationGroupsAndItem clicks by position.
        assertEquals(Arrays.asList("User Agreement", "Privacy Policy", "Third-party Sharing List",
                AD.getPersonalInfo().getLabel(), "Withdraw consent"), rows(pm, R.id.recycler_view));

        row(pm, R.id.recycler_view, 0).performClick();
        AgreementActivity user = (AgreementActivity) StartFlow.next(pm);
        assertEquals("User Agreement", user.titleView.getText().toString());
        assertEquals("Terms of use", user.contentText.getText().toString());
        assertEquals(View.GONE, user.webView.getVisibility());

        row(pm, R.id.recycler_view, 1).performClick();
        AgreementActivity privacy = (AgreementActivity) StartFlow.next(pm);
        assertEquals("Privacy Policy", privacy.titleView.getText().toString());
        assertEquals(View.VISIBLE, privacy.webView.getVisibility());
        assertEquals("<html><body>Privacy</body></html>", shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data);

        // A link page goes through the web view when the agreement text is HTML, as the server's is.
        PrefsStore.getInstance().putString("SP_AGRT_CURRENT_USER", "<html><body>Terms</body></html>");
        // The URL also serves as the page title, as the next assertion shows.
        AD.openUrlPage(host, "http://127.0.0.1:9/page");
        AgreementActivity page = (AgreementActivity) StartFlow.next(host);
        assertEquals("http://127.0.0.1:9/page", page.titleView.getText().toString());
        assertEquals("http://127.0.0.1:9/page", shadowOf(page.webView).getLastLoadedUrl());

        // Closing a page whose load is still below full progress stops its progress polling.
        ActivityController<AgreementActivity> c = Robolectric.buildActivity(AgreementActivity.class, page.getIntent()).setup();
        // A fresh controller built from the same intent puts the page's lifecycle in the test's
        // hands; message 1 is pending after setup because the load has not reached full progress.
        assertTrue(c.get().progressHandler.hasMessages(1));
        c.pause().stop().destroy();
        assertFalse(c.get().progressHandler.hasMessages(1));
    }

    /** An opaque colour, a negative int, from the config colours the title and the status bar holder. */
    @Test
    public void configuredOpaqueColoursApply() throws Exception {
        int blue = 0xFF3366CC;
        // The same colour for title and status bar lets one value check both, on the privacy
        // manager and on an agreement page given the same config.
        PageConfig config = PageConfig.PerManage().titleColor(blue).statusBarColor(blue).build();
        PerManageActivity.newBuilder().setConfig(config).start(host);
        PerManageActivity pm = (PerManageActivity) StartFlow.next(host);
        assertEquals(blue, pm.titleView.getCurrentTextColor());
        assertEquals(blue, ((ColorDrawable) pm.holder.getBackground()).getColor());
        // AgreementActivity takes its config from the bean extra; its status bar holder is
        // holderLayout, where the privacy manager's is holder.
        AgreementActivity page = StartFlow.open(AgreementActivity.class, new Intent(host, AgreementActivity.class).putExtra("bean", config));
        assertEquals(blue, page.titleView.getCurrentTextColor());
        assertEquals(blue, ((ColorDrawable) page.holderLayout.getBackground()).getColor());
    }

    @Test
    public void agreementUpdateDialogAcceptsOnlyOnConfirm() throws Exception {
        PrefsStore.getInstance().putString("SP_AGRT_CURRENT_USER", "Old terms");
        PrefsStore.getInstance().putString("SP_AGRT_NEW_USER", "New terms");
        // A new agreement text stored beside the current one, together with step 3, makes the
        // user-agreement row ask first instead of opening straight away.
        PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 3);
        PerManageActivity pm = openPrivacy();
        row(pm, R.id.recycler_view, 0).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Agreements updated", ((TextView) update.findViewById(R.id.title)).getText().toString());
        // Cancel opens the page with the old text and leaves step three in place.
        update.findViewById(R.id.cancel2).performClick();
        assertEquals("Old terms", ((AgreementActivity) StartFlow.next(pm)).contentText.getText().toString());
        assertTrue(AD.isStepThree());

        row(pm, R.id.recycler_view, 0).performClick();
        // Confirm opens the new text and clears step three, so afterwards isStepThree reports
        // false.
        update.findViewById(R.id.ok2).performClick();
        assertEquals("New terms", ((AgreementActivity) StartFlow.next(pm)).contentText.getText().toString());
        assertFalse(AD.isStepThree());
    }

    @Test
    public void baseModeAnswersIntentMode() {
        // One button is clicked per loop pass: indexes 0 and 1 are the two choices and must come
        // back as intent_mode 0 and 1; index 2, the back arrow, must cancel.
        int[] ids = {R.id.btn_ok, R.id.btn_base_ok, R.id.iv_back};
        for (int i = 0; i < ids.length; i++) {
            AD.openAgreementActivity(host, 600);
            // openAgreementActivity starts its screen for a result, so the intent is read from the
            // started-for-result queue and a ZyBaseModeActivity is built from it by hand to click
            // in.
            Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
            ZyBaseModeActivity mode = Robolectric.buildActivity(ZyBaseModeActivity.class, intent).setup().get();
            mode.findViewById(ids[i]).performClick();
            assertTrue(mode.isFinishing());
            if (i < 2) {
                assertEquals(Activity.RESULT_OK, shadowOf(mode).getResultCode());
                assertEquals(i, shadowOf(mode).getResultIntent().getIntExtra("intent_mode", -1));
            } else {
                assertEquals(Activity.RESULT_CANCELED, shadowOf(mode).getResultCode());
            }
        }
    }

    @Test
    public void clipboardAndPersonalAdSwitches() throws Exception {
        // With both switches on, the clipboard row is last and the personal-ad checkbox row sits
        // just above it, which the positions below rely on.
        AD.personalRequired = true;
        IZyPerManagerActivity.clipboardEnabled = true;
        PerManageActivity pm = openPrivacy();
        List<String> rows = rows(pm, R.id.recycler_view);
        assertEquals("Allow reading the clipboard", rows.get(rows.size() - 1));
        View clip = row(pm, R.id.recycler_view, rows.size() - 1).findViewById(R.id.right_switch);
        // Each click flips the grant: off after the first, on again after the second.
        clip.performClick();
        assertFalse(PermissionUtils.isGranted(CLIP));
        clip.performClick();
        assertTrue(PermissionUtils.isGranted(CLIP));

        assertTrue(AD.isPersonalAllowed());
        row(pm, R.id.recycler_view, rows.size() - 2).findViewById(R.id.checkbox).performClick();
        assertFalse(AD.isPersonalAllowed());
        // Lays the list out again so the checkbox read below comes from the rebound row rather
        // than one left from before the click.
        rows(pm, R.id.recycler_view);
        assertFalse(((android.widget.CheckBox) row(pm, R.id.recycler_view, rows.size() - 2).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void withdrawCancelKeepsDataConfirmClearsAndRelaunches() throws Exception {
        // Starting from a revoked clipboard permission tells the two dialog buttons apart: cancel
        // leaves it revoked, while after confirm isGranted reports true.
        PermissionUtils.revoke(CLIP);
        PerManageActivity pm = openPrivacy();
        // With the clipboard switch off, the withdraw row is the last one in the list.
        View withdraw = row(pm, R.id.recycler_view, rows(pm, R.id.recycler_view).size() - 1);
        withdraw.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(pm.getString(R.string.per_withdraw_desc), ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        // The Withdraw preset reverses the buttons: the view at ok2 cancels, the one at cancel2 confirms.
        dialog.findViewById(R.id.ok2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(PermissionUtils.isGranted(CLIP));

        withdraw.performClick();
        dialog.findViewById(R.id.cancel2).performClick();
        assertTrue(PermissionUtils.isGranted(CLIP));
        // The relaunch is started from the application context, so it is read from the
        // application's shadow, and it must name HostApp's launch activity.
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(((HostApp) RuntimeEnvironment.getApplication()).getLaunchActivityClass().getName(),
                launch.getComponent().getClassName());
    }

    @Test
    public void personalInformationGroupsAndItem() throws Exception {
        PerManageActivity pm = openPrivacy();
        // Position 3 is the personal-information row listed in the first test.
        row(pm, R.id.recycler_view, 3).performClick();
        PersonalInformationActivity list = (PersonalInformationActivity) StartFlow.next(pm);
        assertEquals("Personal information we collect", list.titleView.getText().toString());
        // Group headers and their items share one list: Device, Network and Account head the
        // groups, with Device info, Login and Feedback under them.
        assertEquals(Arrays.asList("Device", "Device info", "Network", "Account", "Login", "Feedback"),
                rows(list, R.id.recycler_view));
        // Row 0 is a header, so clicking it starts nothing; row 1 is an item and opens its detail
        // screen.
        row(list, R.id.recycler_view, 0).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        row(list, R.id.recycler_view, 1).performClick();
        PersonalInformationInfoActivity item = (PersonalInformationInfoActivity) StartFlow.next(list);
        assertEquals("Device model and system version", item.titleView.getText().toString());
        assertEquals("To adapt the screens and to fix crashes", item.descView.getText().toString());
    }

    @Test
    public void permissionListSwitchAndSettingsDialog() throws Exception {
        List<PermissionBean> extra = Arrays.asList(new PermissionBean("Camera", "Takes photos", "android.permission.CAMERA"),
                new PermissionBean("Clipboard", "Reads copied text", CLIP));
        // A non-full-screen config, with the two extra permissions added to the built-in ones.
        PermissionListActivity.start(host, new PageConfig.PageBuilder().fullScreen(false).build(), extra);
        PermissionListActivity list = (PermissionListActivity) StartFlow.next(host);
        List<String> rows = rows(list, R.id.recycler_view);
        // Each row gives a name and a description; seven rows, two of them the extras, make 14
        // texts.
        assertEquals(7 * 2, rows.size());
        assertTrue(rows.containsAll(Arrays.asList("Storage", "Camera", "Clipboard", "Reads copied text")));
        // The empty view stays invisible once the list has rows.
        assertEquals(View.INVISIBLE, list.emptyLayout.getVisibility());

        // The index in the activity's permissions list is used as the adapter position, since the
        // list shows them in that order.
        int clip = list.permissions.indexOf(extra.get(1));
        View toggle = row(list, R.id.recycler_view, clip).findViewById(R.id.right_switch);
        toggle.performClick();
        assertFalse(PermissionUtils.isGranted(CLIP));
        toggle.performClick();
        assertTrue(PermissionUtils.isGranted(CLIP));

        // Clicking the camera row itself, not a switch, asks before sending the user to system
        // settings.
        row(list, R.id.recycler_view, list.permissions.indexOf(extra.get(0))).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("To change the permission \"Camera\", open the system settings.",
                ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        // Cancel starts nothing; the row is clicked again so OK can be tried on a new dialog.
        assertNull(shadowOf(list).getNextStartedActivity());
        row(list, R.id.recycler_view, list.permissions.indexOf(extra.get(0))).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // OK opens the app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
    }
}

/*
 * Exercises the developer tools under Robolectric: the developer screen, its history and channel
 * dialogs, the JSON and XML reader, and the paged guide. openDeveloper starts the screen and waits
 * until its description has text. dialogRows clicks a button, waits for the list dialog it opens
 * and lays that dialog out to read its rows. Several tests change static state on AD,
 * AdStatistics, UiLogHelper and the log uploader, then check what the screens show of it.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.LogUploadTest;
import com.by.zhangying.adhelper.helper.UiLogHelper;
import com.by.zhangying.adhelper.https.entity.CName;
import com.by.zhangying.adhelper.https.entity.ConfigInfo;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import ads.AppLogger;
import util.PrefsStore;

/** The developer screen, the reader and the guide, opened as the code opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DeveloperScreensTest {
    /**
     * Plain activity whose started intents the tests read.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Fails the test if HostApp.exits stays zero past 10000 ms.
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000)); // the config check's exit is behind us
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ZyDeveloperActivity openDeveloper() throws Exception {
        // Three spaces is the flag that opens the screen fully; the first test shows that a
        // different flag leaves its views unbound.
        AD.openDeveloper("   ");
        ZyDeveloperActivity dev = (ZyDeveloperActivity) StartFlow.next(host);
        // The description has no text right after the screen starts, so the test polls for it for
        // up to 10 s.
        assertTrue(StartFlow.waitFor(() -> dev.descView.getText().length() > 0, 10000));
        return dev;
    }

    @Test
    public void developerScreenShowsInfoAndStoresEachSwitch() throws Exception {
        ZyDeveloperActivity dev = openDeveloper();
        assertTrue(dev.descView.getText().toString().contains(host.getPackageName()));
        assertTrue(dev.infoText.getText().toString().startsWith("oaid["));

        // Each button flips one stored flag. Reading each key with the old value as the default
        // makes the check fail when a key was never written, since a missing key would return the
        // old value.
        boolean deal = AD.isDealAccepted(), privacy = AD.isDevicePrivacy(), adError = AD.isShowAdError();
        dev.debugButton.performClick();
        dev.privacyButton.performClick();
        dev.adErrorButton.performClick();
        assertEquals(!deal, PrefsStore.getInstance().getBoolean("deal", deal));
        assertEquals(!privacy, PrefsStore.getInstance().getBoolean("device_privacy", privacy));
        assertEquals(!adError, PrefsStore.getInstance().getBoolean("show_ad_error", adError));
        // AD reads the deal flag back from the same store.
        assertEquals(!deal, AD.isDealAccepted());

        // a flag other than the openers' own leaves the screen unbuilt
        AD.openDeveloper("x");
        Intent other = shadowOf(host).getNextStartedActivity();
        // Only create() runs, and descView is still null, so the screen does not bind its views
        // for this flag.
        assertNull(Robolectric.buildActivity(ZyDeveloperActivity.class, other).create().get().descView);
    }

    @Test
    public void channelSwitchIsStoredAndRestartsTheApp() throws Exception {
        ConfigInfo.Channel channel = new ConfigInfo.Channel();
        // Fills every channel slot: index 1 is named vivo and the rest oppo0, oppo2 and so on, all
        // sharing one Channel object.
        for (int i = 0; i < AD.cnames.length; i++) {
            AD.cnames[i] = new CName(i == 1 ? "vivo" : "oppo" + i, channel, null, "", AD.getChannel());
        }
        ZyDeveloperActivity dev = openDeveloper();
        // The dialog lists each channel as its name followed by a colon.
        assertTrue(dialogRows(dev.cnameButton).contains("vivo: "));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // A long press on the second row, the vivo entry, picks that channel.
        list.getChildAt(1).findViewById(R.id.container).performLongClick();
        // Runs 4500 ms of queued work so the stored choice and the restart that follow the long
        // press have happened.
        StartFlow.idle(4500);
        assertEquals("vivo", AD.getChannelName());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void historyListsShowTheRecordsTheAppWrote() throws Exception {
        // yesterday's run writes an ad statistic and a UI log; today's run lists them
        AdStatistics stats = AdStatistics.getInstance();
        UiLogHelper ui = UiLogHelper.getInstance();
        // A base date one day back (86,400,000 ms), with the current files cleared, makes the
        // writes below go to a log for that earlier day.
        app.log.LogUploader.baseDate = new Date(System.currentTimeMillis() - 86_400_000L);
        stats.currentLogFile = ui.currentLogFile = null;
        stats.recordTotal(ADConfig.Ad.COOPEN, "L1", "slot-9", "slot-9$a");
        ui.onActivityResumed(host);
        // The test polls for up to 10 s until each log's text holds its record before taking the
        // file names.
        assertTrue(StartFlow.waitFor(() -> stats.readCurrentLog().contains("slot-9$a") && ui.readCurrentLog().contains("android.app.Activity"), 10000));
        String adLog = stats.getCurrentLogFile().getName(), uiLog = ui.getCurrentLogFile().getName();
        // Back to the current date, so the open files are for today and the earlier files become
        // history.
        app.log.LogUploader.baseDate = null;
        stats.currentLogFile = ui.currentLogFile = null;
        stats.reload(); // the next start reads today's (empty) log
        ui.reload();
        // The crash handler writes a crash log, which the log-history dialog must list with a
        // crash_ prefix.
        AppLogger.getCrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        ZyDeveloperActivity dev = openDeveloper();
        assertTrue(dialogRows(dev.adsHistoryButton).contains(adLog));
        assertTrue(dialogRows(dev.uisHistoryButton).contains(uiLog));
        assertTrue(dialogRows(dev.logHistoryButton).stream().anyMatch(n -> n.startsWith("crash_")));
        // The last dialog opened is the log history, so its first row is a log entry to export.
        RecyclerView logs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        logs.getChildAt(0).findViewById(R.id.iv_export).performClick(); // shared through the FileProvider
        // The share goes out wrapped in a chooser, so the inner intent sits in EXTRA_INTENT and
        // its stream is a content URI.
        Intent share = shadowOf(dev).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", share.<android.net.Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
        // The phone button opens the reader on the device info, which is JSON with a brand field;
        // the wait covers a start that arrives late.
        dev.phoneButton.performClick();
        assertTrue(StartFlow.waitFor(() -> shadowOf(dev).peekNextStartedActivity() != null, 10000));
        ZyReaderActivity reader = (ZyReaderActivity) StartFlow.next(dev);
        assertTrue(StartFlow.waitFor(() -> reader.progressBar.getVisibility() == View.INVISIBLE, 10000));
        assertTrue(reader.containerView.getText().toString().contains("\"brand\""));
    }

    /** The texts of the list dialog a button opens. */
    private static List<String> dialogRows(View button) throws Exception {
        // Remembering the latest dialog before the click lets the wait tell the new list dialog
        // from one left by an earlier button.
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null, 10000));
        // Same fixed 480 by 1600 layout as the list helpers, so the dialog's rows are bound; the
        // texts are read from the whole dialog window.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return StartFlow.texts(root);
    }

    @Test
    public void readerPrettyPrintsJsonAndXml() throws Exception {
        // Type 1 marks JSON and type 2 XML; each reader hides its progress bar once the text is
        // formatted, which the test waits for.
        ZyReaderActivity.start(host, "config", 1, "{\"a\":1,\"b\":[true]}");
        ZyReaderActivity json = (ZyReaderActivity) StartFlow.next(host);
        assertTrue(StartFlow.waitFor(() -> json.progressBar.getVisibility() == View.INVISIBLE, 10000));
        assertEquals("config", json.titleView.getText().toString());
        // Two-space indentation, with each array element on its own line.
        assertEquals("{\n  \"a\": 1,\n  \"b\": [\n    true\n  ]\n}", json.containerView.getText().toString());

        ZyReaderActivity.start(host, "layout", 2, "<a><b>x</b></a>");
        ZyReaderActivity xml = (ZyReaderActivity) StartFlow.next(host);
        assertTrue(StartFlow.waitFor(() -> xml.progressBar.getVisibility() == View.INVISIBLE, 10000));
        assertTrue(xml.containerView.getText().toString().contains("<a>\n  <b>x</b>\n</a>"));
    }

    @Test
    public void guidePagesThroughToItsEnd() throws Exception {
        boolean[] finished = {false};
        // The callback is stored under an id in a static map, and the intent carries only that id.
        ZyGuideActivity.callbacks.put("g1", ctx -> finished[0] = true);
        // Three pages, so two clicks on next reach the last page at index 2.
        int[] pages = {R.drawable.zy_history_item_bg, R.drawable.zy_history_item_lock_bg, R.drawable.zy_history_item_bg};
        ZyGuideActivity guide = StartFlow.open(ZyGuideActivity.class, new Intent(host, ZyGuideActivity.class)
                .putExtra("splash_res_ids", pages).putExtra("callback_id", "g1"));
        guide.nextView.performClick();
        guide.nextView.performClick();
        assertEquals(2, guide.viewPager.getCurrentItem());
        // On the last page the enter view shows and next is hidden.
        assertEquals(View.VISIBLE, guide.enterView.getVisibility());
        assertEquals(View.INVISIBLE, guide.nextView.getVisibility());
        guide.enterView.performClick();
        assertTrue(finished[0]);
        // Entering stores sp_show_guide as false; the read defaults to true, so false proves a
        // write.
        assertFalse(util.PrefsStore2.getDefault().getBoolean("sp_show_guide", true)); // shown once
    }

    /** A rotation recreates the guide from the same intent; its close still calls back. */
    @Test
    public void recreatedGuideStillCallsBack() {
        boolean[] finished = {false};
        ZyGuideActivity.callbacks.put("g2", ctx -> finished[0] = true);
        ActivityController<ZyGuideActivity> guide = Robolectric.buildActivity(ZyGuideActivity.class, new Intent(host, ZyGuideActivity.class)
                .putExtra("splash_res_ids", new int[]{R.drawable.zy_history_item_bg}).putExtra("callback_id", "g2")).setup();
        // The recreated instance finds the same callback again through the id in the intent,
        // because the map is static.
        guide.recreate();
        guide.get().enterView.performClick();
        assertTrue(finished[0]);
    }
}

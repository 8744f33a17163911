/*
 * Exercises the settings screens on their own: the password lock pad, the feedback form, the share
 * screen and the settings tab's rows. Before each test the stub server is started and the stored
 * lock password is emptied, so every password check starts with no lock set. type() presses pad
 * keys by finding the view that shows each digit with find()'s depth-first search and sending it a
 * down and an up touch. decode() reads a QR image back into its text with ZXing, so the share
 * screen's codes can be compared as strings.
 */
package com.zy.app.devappcollection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.by.zhangying.adhelper.activity.PermissionListActivity;
import com.by.zhangying.adhelper.config.AD;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;
import com.zy.app.devappcollection.fragment.SettingFragment;
import com.zy.app.devappcollection.view.NumLockPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cache.CacheManager;
import presenter.AccountPresenter;

/** Job 5 and the settings rows of job 6 and 7: password lock, feedback, share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SettingsTest {

    @Before
    public void server() throws Exception {
        StartFlow.startServer();
        // An empty string is the state with no lock; the first test relies on it staying empty
        // after a wrong confirm.
        CacheManager.getInstance().putString(AccountPresenter.KEY_PWD, "");
    }

    /** Presses the keys of the number pad, as a finger does. */
    static void type(NumLockPanel panel, String digits) {
        // If no key shows a given digit, find() returns null and the dispatch that follows throws.
        for (char c : digits.toCharArray()) {
            View key = find(panel, String.valueOf(c));
            // Both events share one timestamp and the point (0,0), making a plain tap; they go to
            // the key itself, not through the panel.
            long t = SystemClock.uptimeMillis();
            key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    static View find(View view, String text) {
        // contentEquals compares the characters, so styled text matches too. A view is checked
        // before its children, and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void passwordIsSetConfirmedThenChanged() throws Exception {
        // what PwdActivity (type 1) starts once four digits are in
        ConfirmPwdActivity confirm = StartFlow.open(ConfirmPwdActivity.class,
                new Intent().putExtra("type", 1).putExtra("pwd", "1234"));
        // The same four digits in another order raise the error toast and store nothing.
        type(confirm.binding.num, "1243");
        assertEquals("密码错误，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals("", CacheManager.getInstance().getString(AccountPresenter.KEY_PWD));
        // Matching the pwd extra stores it under KEY_PWD.
        type(confirm.binding.num, "1234");
        assertEquals("1234", CacheManager.getInstance().getString(AccountPresenter.KEY_PWD));

        // Type 2 first checks the current password; the right entry opens PwdActivity in change
        // mode, where four new digits replace the stored one.
        ConfirmPwdActivity old = StartFlow.open(ConfirmPwdActivity.class, new Intent().putExtra("type", 2));
        type(old.binding.num, "1234");
        PwdActivity change = (PwdActivity) StartFlow.next(old);
        assertEquals(2, change.type);
        type(change.binding.num, "5678");
        assertEquals("5678", CacheManager.getInstance().getString(AccountPresenter.KEY_PWD));
    }

    @Test
    public void feedbackNeedsContentAndContactThenReachesTheServer() throws Exception {
        FeedbackActivity feedback = StartFlow.open(FeedbackActivity.class, null);
        // Submitting an empty form gives k4g, content without a contact gives p2l, and once both
        // are filled the server accepts the report (ee2) and the content field is cleared.
        feedback.binding.submit.performClick();
        StartFlow.idle(100);
        assertEquals(feedback.getString(R.string.k4g), ShadowToast.getTextOfLatestToast());
        feedback.binding.content.setText("The timer stops");
        feedback.binding.submit.performClick();
        StartFlow.idle(100);
        assertEquals(feedback.getString(R.string.p2l), ShadowToast.getTextOfLatestToast());
        feedback.binding.contact.setText("13800000000");
        feedback.binding.submit.performClick();
        assertTrue(StartFlow.waitFor(() -> feedback.getString(R.string.ee2).equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("", feedback.binding.content.getText().toString());
    }

    @Test
    public void shareShowsTwoCodesAndSendsTheApp() throws Exception {
        ShareActivity share = StartFlow.open(ShareActivity.class, null);
        // The shop code holds the market link for this package; the download code has no bitmap
        // because there is no share URL.
        assertEquals("market://details?id=" + share.getPackageName(), decode(share.binding.ivQrShop));
        // the share URL comes with the app's config, which the config check finds missing
        assertNull(AD.getShareUrl());
        assertNull(((BitmapDrawable) share.binding.ivQrDownload.getDrawable()).getBitmap());
        // a device with an app that takes the APK
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(target, filter);
        share.binding.ivShareBtn.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        MainActivity main = StartFlow.open(MainActivity.class, null);
        // Stays null if the tabs contain no SettingFragment, and the version check then throws.
        SettingFragment settings = null;
        for (Fragment fragment : main.fragments) {
            if (fragment instanceof SettingFragment) {
                settings = (SettingFragment) fragment;
            }
        }
        assertEquals("1.0", settings.mBinding.version.textContent); // the manifest's versionName
        // Rows and screens pair up by index; each click is followed by 600 ms of looper time, and
        // then the next started activity is consumed and compared.
        View[] rows = {settings.mBinding.feedback, settings.mBinding.setChangePwd, settings.mBinding.zyShare,
                settings.mBinding.permissionManage};
        Class<?>[] screens = {FeedbackActivity.class, PwdActivity.class, ShareActivity.class, PermissionListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            StartFlow.idle(600);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    static String decode(ImageView view) throws Exception {
        // The ARGB pixels feed a luminance source and a hybrid binarizer; QRCodeReader throws if
        // it finds no code.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}

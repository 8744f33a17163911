/*
 * Presents a developer diagnostics screen. It gathers device, package, server and ad-network
 * settings into one text report, and its buttons toggle ad-related flags, open asset or log
 * content in ZyReaderActivity, browse log-file histories and switch the channel. onCreate checks
 * an intent extra before inflating anything. bindViews must run before setupListeners and
 * refreshButtons, because those read the view fields it fills. onResume builds the report on an
 * ExecutorProvider task and posts the text through ThreadPools to showInfo. The history dialogs
 * load file lists on background tasks and hand them to the nested adapters, which act on the
 * LogUploader passed to them.
 */
package com.by.zhangying.adhelper.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.LoadingDialogHelper;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.helper.UiLogHelper;
import com.by.zhangying.adhelper.https.ServerUrls;
import com.by.zhangying.adhelper.https.entity.CName;
import com.by.zhangying.adhelper.view.CustomDialog;

import ads.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.log.LogUploader;

import schedulers.ThreadPools;
import executor.ExecutorProvider;

import subscriber.SubscriberAdapter;

import util.AsyncTasks;
import util.LogUtil;
import util.PrefsStore;

/**
 * 开发者设置页面
 */
public class ZyDeveloperActivity extends AppCompatActivity {
    public TextView titleView;
    public TextView descView;
    public Button securePassButton;
    public Button debugButton;
    public Button privacyButton;
    public Button adErrorButton;
    public Button configButton;
    public Button casButton;
    public Button uiButton;
    public Button phoneButton;
    public Button adsHistoryButton;
    public Button uisHistoryButton;
    public Button logHistoryButton;
    public Button cnameButton;
    /**
     * The spinner's visibility also marks whether a report is loaded. showInfo sets it INVISIBLE
     * when text arrives, and onResume starts a new build only when it finds it INVISIBLE, flipping
     * it back to VISIBLE first so two builds do not overlap.
     */
    public ProgressBar progressBar;
    /**
     * Receives the compact one-line configuration summary that bindViews assembles once when the
     * screen is created.
     */
    public TextView infoText;

    /**
     * The config, cas and ui buttons pass their own label text to openReader as the name to read,
     * so each label must match the asset it opens.
     */
    private void onConfigItemClick(View view) {
        openReader(configButton.getText().toString());
    }

    private void onCasItemClick(View view) {
        openReader(casButton.getText().toString());
    }

    private void onUiItemClick(View view) {
        openReader(uiButton.getText().toString());
    }

    private void onCrashLogClick(View view) {
        showCrashLog();
    }

    private void onAdsHistoryClick(View view) {
        showAdsHistory();
    }

    private void onUisHistoryClick(View view) {
        showUisHistory();
    }

    private void onLogHistoryClick(View view) {
        showLogHistory();
    }

    /**
     * Runs on whatever thread ThreadPools posts to. It writes the report first and then hides the
     * spinner, which is the state onResume checks before rebuilding.
     */
    private void showInfo(String str) {
        descView.setText(str);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The whole report is built on the calling thread, an ExecutorProvider task started by
     * onResume. Only the finished string is posted to showInfo, because buildDeviceInfo runs shell
     * commands and reads the installed APK file.
     */
    private void loadInfoAsync() {
        String deviceInfo = buildDeviceInfo();
        ThreadPools.getInstance().post(() -> showInfo(deviceInfo));
    }

    /**
     * Plain alias for setStrikeThrough, used by the channel rows. Passing true removes the line
     * and false draws it.
     */
    public static void applyStrike(TextView textView, boolean enabled) {
        setStrikeThrough(textView, enabled);
    }

    /**
     * The flag is inverted relative to the effect: enabled clears STRIKE_THRU_TEXT_FLAG (0x10) and
     * disabled sets it. For example, paint flags 0x11 become 0x01 with enabled true, and 0x01
     * becomes 0x11 with enabled false. Other bits are left untouched in both cases.
     */
    public static void setStrikeThrough(TextView textView, boolean enabled) {
        if (enabled) {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));// 去除删除线
        } else {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 添加删除线
        }
    }

    /**
     * Builds the report as one string, section by section: CPU ABIs, screen metrics, device
     * identifiers, APK file details, install and update times, manifest meta-data with the main
     * activities, a string resource, server settings, one block per ad network, and finally ad
     * statistics. Most labels are empty, so the output is mainly values separated by tabs and
     * newlines.
     */
    public static String buildDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        // execShellCommand runs getprop and blocks until it returns, so this method must stay off
        // the main thread.
        builder.append(LogUtil.DeviceInfo.execShellCommand("getprop ro.product.cpu.abi"));
        builder.append("\nabilist: ").append(LogUtil.DeviceInfo.execShellCommand("getprop ro.product.cpu.abilist"));
        // 屏幕尺寸
        builder.append("").append(LogUtil.ScreenUtils.getScreenWidthPx())
                .append("")
                .append(LogUtil.ScreenUtils.getScreenWidthDp())
                .append("\t\treal: ").append(LogUtil.ScreenUtils.getRealScreenWidthPx())
                .append("")
                .append(LogUtil.ScreenUtils.getRealScreenWidthDp())
                .append("\nheight: ").append(LogUtil.ScreenUtils.getScreenHeightPx())
                .append("")
                .append(LogUtil.ScreenUtils.getScreenHeightDp())
                .append("\t\treal: ").append(LogUtil.ScreenUtils.getRealScreenHeightPx())
                .append("")
                .append(LogUtil.ScreenUtils.getRealScreenHeightDp())
                .append("\nstatusBarHeight: ").append(LogUtil.ScreenUtils.getStatusBarHeight())
                .append("")
                .append(LogUtil.ScreenUtils.dpToPx(LogUtil.ScreenUtils.getStatusBarHeight()))
                // 设备标识
                .append("\n\n").append("").append(AD.getAppIdDefault())
                .append('\n').append("").append(AD.getPackageNameTrimmed())
                .append('\n').append("").append(LogUtil.DeviceInfo.getVersionName())
                .append("\t\t").append("").append(AD.getAdAge())
                .append('\n').append("").append(AD.getSidRaw())
                .append('\n').append("").append(AD.getBrandModelVersion())
                .append('\n').append("").append(AD.getOaid())
                .append('\n').append("").append(AD.getNewDeviceId())
                .append('\n').append("").append(AD.getAppLabel())
                .append('\n').append("").append(AD.getDeviceMark());
        // 文件信息
        File sourceFile = new File(AdManager.getAppContext().getApplicationInfo().sourceDir);
        // Size and MD5 of the installed APK at sourceDir. Hashing reads the entire file, which
        // adds to the cost of each build.
        builder.append("\n\n").append("").append(LogUtil.FileUtils.formatSize(sourceFile.length()))
                .append('\n').append("").append(LogUtil.FileUtils.md5File(sourceFile))
                .append('\n').append("").append(sourceFile.getAbsolutePath())
                .append('\n').append(AD.getShareUrl())
                .append('\n');

        // Opens the APK as a zip only to read one entry's timestamp. If the entry is missing, the
        // line is simply skipped.
        try {
            ZipFile zipFile = new ZipFile(sourceFile);
            ZipEntry entry = zipFile.getEntry("");
            if (entry != null) {
                builder.append("").append(CommonUtils.getDateTimeFormat().format(new Date(entry.getTime()))).append('\n');
            }
        } catch (IOException e) {
            // An IOException opening the APK is rethrown unchecked. This ends the report build on
            // the background task, so the spinner is never hidden for that attempt.
            throw new RuntimeException(e);
        }
        // 安装时间 / 更新时间
        builder.append("").append(CommonUtils.getDateTimeFormat().format(new Date(LogUtil.DeviceInfo.getFirstInstallTime())))
                .append('\n').append("").append(CommonUtils.getDateTimeFormat().format(new Date(LogUtil.DeviceInfo.getLastUpdateTime())))
                .append('\n');
        // 默认启动器-启动Activity
        String packageName = AdManager.getAppContext().getPackageName();
        PackageManager packageManager = AdManager.getAppContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // API 33 and later need the ApplicationInfoFlags overload of getApplicationInfo; older
            // versions take the int flag. GET_META_DATA is required so that metaData is filled in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only printed. applicationInfo stays null, and the meta-data and
            // main-activity lines below are then left out.
            e.printStackTrace();
        }
        if (applicationInfo != null && applicationInfo.metaData != null) {
            Bundle metaData = applicationInfo.metaData;
            // Each key is checked with containsKey, so an absent key adds empty text instead of
            // "null". Both version codes are read as floats, so their manifest values must be
            // floats for getFloat to find them.
            builder.append("").append(metaData.containsKey("ZY_AM_VNAME") ? metaData.getString("ZY_AM_VNAME") : "").append("").append(metaData.containsKey("ZY_AM_VCODE") ? String.format("", metaData.getFloat("ZY_AM_VCODE")) : "").append(")\n"
                    + "").append(metaData.containsKey("ZY_LAYOUT_VNAME") ? metaData.getString("ZY_LAYOUT_VNAME") : "").append("").append(metaData.containsKey("ZY_LAYOUT_VCODE") ? String.format("", metaData.getFloat("ZY_LAYOUT_VCODE")) : "").append(")\n"
                    + "").append(metaData.containsKey("app_name") ? metaData.getString("app_name") : "").append('\n'
                    + "").append(applicationInfo.className);
            // ACTION_MAIN limited to this package, with no category, matches every activity with a
            // MAIN filter. One match is printed alone; several are printed tab-separated on one
            // line.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setPackage(packageName);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            builder.append('\n' + "");
            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                builder.append("");
            } else if (resolveInfoList.size() == 1) {
                builder.append(resolveInfoList.get(0).activityInfo.name);
            } else {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    builder.append(resolveInfo.activityInfo.name).append("\t\t");
                }
            }
        }

        // 获取app备案号
        String memo = RequestApplication.getRequestApplication().getString(R.string.app_beian);
        // The resource text is appended only when LogUtil reports it as not blank, so an unset
        // resource adds no line.
        if (LogUtil.isNotBlank(memo)) {
            builder.append('\n').append("").append(memo);
        }

        // 服务器配置 (this file's LogUploader is app.log's base class, so the helper's is named in full once)
        com.by.zhangying.adhelper.helper.LogUploader logs = com.by.zhangying.adhelper.helper.LogUploader.getInstance();
        // Server-side state: the server's current date as LogUploader reports it, the helper's
        // three entries, the base URL, display style and mode flags, and both show-order arrays as
        // Gson JSON. Note that isChannelMatched is printed negated.
        builder.append("\n\n").append(CommonUtils.getDateTimeFormat().format(LogUploader.currentServerDate())) // 服务器当前时间
                .append('\n').append(logs.getPrimaryEntry()) // 区域判定
                .append('\n').append(String.format("", logs.getSecondaryEntry(), logs.getTertiaryEntry()))
                .append('\n').append("").append(ServerUrls.getBaseUrl())
                .append('\n').append("").append(AD.getShowStyle())
                .append("").append("").append(!AD.isChannelMatched())
                .append("").append("").append(AD.isDealAccepted())
                .append("").append(AD.isPrimaryMode())
                .append("").append("").append(RequestApplication.getAdShowWaitingTime())
                .append('\n').append("")
                .append(CommonUtils.getGson().toJson(ADControl.getUniqueShowOrder()))
                .append("").append(CommonUtils.getGson().toJson(ADControl.getAllShowOrder()));
        // 友盟信息
        builder.append("\n\n").append("").append(AD.isUmengSdkPresent() ? AD.getSdkVersionName() : "")
                .append("").append(AD.hasFlagU(32))
                .append("").append(AD.hasFlagB(32))
                .append("\t\t").append("").append((UMengHelper.enableOaid))
                .append("\t\t").append("").append(AD.getChannel())
                .append('\n').append("").append(AD.getUmAppKey())
                .append('\n').append("").append(AD.getUmAuth())
                .append("\n").append(AD.getUmPush());
        // 头条信息
        builder.append("\n\n").append("").append(AD.isAlwaysTrue() ? String.format("", AD.getTtSdkVersionName(), AD.getTtSdkVersionCode()) : "")
                .append("").append(AD.hasFlagU(0x0e))
                .append("").append(AD.hasFlagB(0x0e))
                .append("\t\t").append("").append(AD.hasFlagU(0x02))
                .append("").append(AD.hasFlagB(0x02))
                .append("\t\t").append("").append(AD.hasFlagU(0x04))
                .append("").append(AD.hasFlagB(0x04))
                .append("\t\t").append("").append(AD.hasFlagU(0x08))
                .append("").append(AD.hasFlagB(0x08))
                .append("\t\t").append("").append(AD.jrttSec)
                .append("\n").append("").append(AD.csjAppId)
                .append("").append(AD.csjOpen)
                .append("").append(AD.csjExit);
        // When module mode is on, every entry in csjModules gets its own line. Otherwise a fixed
        // set of summary fields is printed. The next three network blocks repeat this same shape
        // with their own fields.
        if (AD.csjModulesOn) {
            builder.append('\n');
            Map<String, String> mapA = AD.csjModules;
            if (mapA != null && !mapA.isEmpty()) {
                for (Map.Entry<String, String> entry : mapA.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Extra details for each key come from AD.getAdMap. When it returns null, only
                    // the prefix is dropped; the key and value are still printed.
                    Map<String, String> keyInfo = AD.getAdMap(true, null, key);
                    if (keyInfo != null) {
                        builder.append(keyInfo.get("")).append("").append(keyInfo.get("")).append("");
                    }
                    builder.append(key).append("").append(value).append('\n');
                }
            }
            builder.append('\n');
        } else {
            // Summary fields for the non-module case, ending with a blank line so the next network
            // block starts separately.
            builder.append("").append(AD.csjInfo)
                    .append("").append(AD.csjInfoLeft)
                    .append("").append(AD.csjBan)
                    .append("").append(AD.csjLscr)
                    .append("").append(AD.csjVideo)
                    .append("\n\n");
        }
        // 优量汇信息
        builder.append("").append(AD.isDealEnabled() ? String.format("", AD.getIntegrationVersion(), AD.getPluginVersion()) : "")
                .append("").append(AD.hasFlagU(0x01))
                .append("").append(AD.hasFlagB(0x01))
                .append("\t\t").append("").append(AD.tencentSec)
                .append('\n').append("").append(AD.txAppId)
                .append("").append(AD.txOpen)
                .append("").append(AD.txExit);
        // Same split as the block above, for the tx fields: module entries line by line when
        // txModulesOn is set, otherwise the summary fields including oaidText.
        if (AD.txModulesOn) {
            builder.append('\n');
            Map<String, String> mapB = AD.txModules;
            if (mapB != null && !mapB.isEmpty()) {
                for (Map.Entry<String, String> entry : mapB.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // As above, a null map only omits the extra prefix for this key.
                    Map<String, String> keyInfo = AD.getAdMap(true, null, key);
                    if (keyInfo != null) {
                        builder.append(keyInfo.get("")).append("").append(keyInfo.get("")).append("");
                    }
                    builder.append(key).append("").append(value).append('\n');
                }
            }
            builder.append('\n');
        } else {
            builder.append("").append(AD.oaidText)
                    .append("").append(AD.txInfo)
                    .append("").append(AD.txInfoLeft)
                    .append("").append(AD.txBan)
                    .append("").append(AD.txLscr)
                    .append("\n\n");
        }
        // 快手
        builder.append("").append(AD.hasKsSdk() ? String.format("", AD.getKsSdkVersionName()) : "")
                .append("").append(AD.hasFlagU(64))
                .append("").append(AD.hasFlagB(64))
                .append("\t\t").append("").append(AD.ksSec)
                .append('\n').append("").append(AD.ksAppId)
                .append("").append(AD.ksOpen)
                .append("").append(AD.ksExit);
        // Same split for the ks fields. Note that the version line above reads getKsSdkVersionName
        // only when hasKsSdk is true.
        if (AD.ksModulesOn) {
            builder.append('\n');
            Map<String, String> mapC = AD.ksModules;
            if (mapC != null && !mapC.isEmpty()) {
                for (Map.Entry<String, String> entry : mapC.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A null result only omits the prefix; the ks key and value are still printed.
                    Map<String, String> keyInfo = AD.getAdMap(true, null, key);
                    if (keyInfo != null) {
                        builder.append(keyInfo.get("")).append("").append(keyInfo.get("")).append("");
                    }
                    builder.append(key).append("").append(value).append('\n');
                }
            }
            builder.append('\n');
        } else {
            builder.append("").append(AD.ksInfo)
                    .append("").append(AD.ksInfoLeft)
                    .append("").append(AD.ksBan)
                    .append("").append(AD.ksLscr)
                    .append("").append(AD.ksVideo)
                    .append("\n\n");
        }
        // The last network block reports getKsSdkVersionReflect when isAdSdkPresent holds. It then
        // prints the hw fields with the same module-or-summary split.
        builder.append("").append(AD.isAdSdkPresent() ? String.format("", AD.getKsSdkVersionReflect()) : "")
                .append("").append(AD.hasFlagU(128))
                .append("").append(AD.hasFlagB(128))
                .append("\t\t").append("").append(AD.hwAppIdKey)
                .append('\n').append("").append(AD.hwAppId)
                .append("").append(AD.hwOpen)
                .append("").append(AD.hwExit);
        // Module entries for the hw fields when hwModulesOn is set, otherwise the hw summary
        // fields.
        if (AD.hwModulesOn) {
            builder.append('\n');
            Map<String, String> mapD = AD.hwModules;
            if (mapD != null && !mapD.isEmpty()) {
                for (Map.Entry<String, String> entry : mapD.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A null lookup leaves just the key and value on the line.
                    Map<String, String> keyInfo = AD.getAdMap(true, null, key);
                    if (keyInfo != null) {
                        builder.append(keyInfo.get("")).append("").append(keyInfo.get("")).append("");
                    }
                    builder.append(key).append("").append(value).append('\n');
                }
            }
            builder.append('\n');
        } else {
            builder.append("").append(AD.hwInfo)
                    .append("").append(AD.hwInfoLeft)
                    .append("").append(AD.hwBan)
                    .append("").append(AD.hwLscr)
                    .append("").append(AD.hwVideo)
                    .append("\n\n");
        }
        // Closes with the flag-16 state and reportId. The statistics report is appended only when
        // AdStatistics has data, so an empty session ends the text here.
        builder.append("").append(AD.hasFlagU(16))
                .append('\n').append("").append(AD.reportId);
        // 如果有数据则显示
        if (AdStatistics.getInstance().hasData()) {
            builder.append("\n\n").append(AdStatistics.getInstance().getReport());
        }
        return builder.toString();
    }

    /**
     * Each toggle first changes the stored state in AD, then calls refreshButtons so the four
     * labels show the new values at once.
     */
    private void onDebugClick(View view) {
        AD.saveDealFlag();
        refreshButtons();
    }

    /**
     * Flips device privacy in AD, then relabels the buttons.
     */
    private void onPrivacyClick(View view) {
        AD.toggleDevicePrivacy();
        refreshButtons();
    }

    private void onCnameClick(View view) {
        showCnameDialog();
    }

    /**
     * Flips the show-ad-error setting, then relabels the buttons.
     */
    private void onAdErrorClick(View view) {
        AD.toggleShowAdError();
        refreshButtons();
    }

    /**
     * Shows a loading message, lists closed ad-statistics logs on a background task, then opens
     * the history dialog on the result. dismissAfterMinTime runs before the dialog is built.
     */
    public final void showAdsHistory() {
        LoadingDialogHelper.getInstance().showMessage(this, "");
        AsyncTasks.execute(new AsyncTasks.BackgroundTask<File[]>() {
            @Override
            public File[] doInBackground() {
                return AdStatistics.getInstance().listClosedLogs();
            }

            @Override
            public void onPostExecute(File[] files) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                CustomDialog customDialog = new CustomDialog(ZyDeveloperActivity.this, new DialogConfig.DialogBuilder().layoutRes(R.layout.zy_dialog_history).canceledOnTouchOutside(true).cancelable(true).viewDelegate(new DialogConfig.DialogViewDelegate() {

                    // Kept as a field so the adapter created in onViewCreated stays tied to this
                    // dialog's delegate.
                    private HistoryAdapter mAdapter;

                    @Override
                    public void onViewCreated(CustomDialog.DialogBridge dialog) {
                        TextView titleView = (TextView) dialog.findViewById(R.id.title);
                        // Appends the file count to the layout's title. For example, a title "T"
                        // with three files becomes "T 3". The count is taken once and is not
                        // changed later by deletions in the list.
                        titleView.setText(titleView.getText() + " " + files.length);
                        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).setAdapter(mAdapter = new HistoryAdapter(files, AdStatistics.getInstance()));
                    }
                }).build());
                customDialog.show();
            }
        });
    }

    /**
     * Reads the named asset, or the fallback LogUtil picks using the package name, on a background
     * task. The text then opens in ZyReaderActivity with the same name as its title and 1 as the
     * version argument.
     */
    public final void openReader(String str) {
        LoadingDialogHelper.getInstance().showMessage(this, "");
        AsyncTasks.execute(new AsyncTasks.BackgroundTask<String>() {
            @Override
            public String doInBackground() {
                return LogUtil.FileUtils.readAssetOrFallback(str, ZyDeveloperActivity.this.getPackageName());
            }

            @Override
            public void onPostExecute(String content) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                ZyReaderActivity.start(ZyDeveloperActivity.this, str, 1, content);
            }
        });
    }

    /**
     * The list opens with the enabled channels. Each tap on the title swaps the adapter's array
     * and redraws the whole list.
     */
    public final void showCnameDialog() {
        CustomDialog customDialog = new CustomDialog(this, new DialogConfig.DialogBuilder().layoutRes(R.layout.zy_dialog_cname).canceledOnTouchOutside(true).cancelable(true).viewDelegate(new DialogConfig.DialogViewDelegate() {
            private CNameAdapter mAdapter;
            // Starts false and means the next tap should show the enabled list. The first tap
            // shows getChannelArray and sets it true; the second tap shows getEnabledChannels and
            // sets it false again.
            private boolean showEnabled;

            @Override
            public void onViewCreated(CustomDialog.DialogBridge dialog) {
                ((RecyclerView) dialog.findViewById(R.id.recycler_view)).setAdapter(mAdapter = new CNameAdapter(AD.getEnabledChannels()));
                dialog.findViewById(R.id.title).setOnClickListener(v -> {
                    mAdapter.cnames = showEnabled ? AD.getEnabledChannels() : AD.getChannelArray();
                    mAdapter.notifyDataSetChanged();
                    showEnabled = !showEnabled;
                });
            }
        }).build());
        customDialog.show();
    }

    /**
     * Lists crash files from AppLogger in the background and shows them with LogAdapter. Its rows
     * offer share and export instead of the delete and lock actions of HistoryAdapter.
     */
    public final void showLogHistory() {
        LoadingDialogHelper.getInstance().showMessage(this, "");
        AsyncTasks.execute(new AsyncTasks.BackgroundTask<File[]>() {
            @Override
            public File[] doInBackground() {
                return AppLogger.listCrashFiles();
            }

            @Override
            public void onPostExecute(File[] files) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                CustomDialog customDialog = new CustomDialog(ZyDeveloperActivity.this, new DialogConfig.DialogBuilder().layoutRes(R.layout.zy_dialog_log_history).canceledOnTouchOutside(true).cancelable(true).viewDelegate(new DialogConfig.DialogViewDelegate() {

                    private LogAdapter mAdapter;

                    @Override
                    public void onViewCreated(CustomDialog.DialogBridge dialog) {
                        TextView titleView = (TextView) dialog.findViewById(R.id.title);
                        titleView.setText(titleView.getText() + " " + files.length);
                        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).setAdapter(mAdapter = new LogAdapter(files, UiLogHelper.getInstance()));
                    }
                }).build());
                customDialog.show();
            }
        });
    }

    /**
     * Loads the helper LogUploader's pending content off the main thread and shows it in the
     * reader. The title is the first five characters of the new device id plus ".plog", so that id
     * must have at least five characters or substring throws.
     */
    public final void showCrashLog() {
        LoadingDialogHelper.getInstance().showMessage(this, "");
        AsyncTasks.execute(new AsyncTasks.BackgroundTask<String>() {
            @Override
            public String doInBackground() {
                return com.by.zhangying.adhelper.helper.LogUploader.getInstance().loadPendingContent();
            }

            @Override
            public void onPostExecute(String content) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                ZyReaderActivity.start(ZyDeveloperActivity.this, AD.getNewDeviceId().substring(0, 5).concat(".plog"), 1, content);
            }
        });
    }

    /**
     * Same flow as showAdsHistory and the same history layout, but the closed logs and the delete
     * and lock actions come from UiLogHelper.
     */
    public final void showUisHistory() {
        LoadingDialogHelper.getInstance().showMessage(this, "");
        AsyncTasks.execute(new AsyncTasks.BackgroundTask<File[]>() {
            @Override
            public File[] doInBackground() {
                return UiLogHelper.getInstance().listClosedLogs();
            }

            @Override
            public void onPostExecute(File[] files) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                CustomDialog customDialog = new CustomDialog(ZyDeveloperActivity.this, new DialogConfig.DialogBuilder().layoutRes(R.layout.zy_dialog_history).canceledOnTouchOutside(true).cancelable(true).viewDelegate(new DialogConfig.DialogViewDelegate() {

                    private HistoryAdapter mAdapter;

                    @Override
                    public void onViewCreated(CustomDialog.DialogBridge dialog) {
                        TextView titleView = (TextView) dialog.findViewById(R.id.title);
                        titleView.setText(titleView.getText() + " " + files.length);
                        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).setAdapter(mAdapter = new HistoryAdapter(files, UiLogHelper.getInstance()));
                    }
                }).build());
                customDialog.show();
            }
        });
    }

    /**
     * Concatenating with "" turns every value into a String. Each ternary shows empty text when
     * its first flag is true and otherwise prints the second value. For example, isDealAccepted
     * false with isAdEnabled true gives the label "true".
     */
    public final void refreshButtons() {
        securePassButton.setText("" + AD.getStep());
        debugButton.setText("" + (AD.isDealAccepted() ? "" : AD.isAdEnabled()));
        privacyButton.setText("" + (AD.isDevicePrivacy() ? "" : AD.hasPrivacyFlag()));
        adErrorButton.setText("" + (AD.isShowAdError() ? "" : AD.needAgreement()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra's key is built from a byte array at runtime, not written as a literal.
        String content = getIntent().getStringExtra(new String(new byte[]{100, 100, 100}));
        // The content must pass LogUtil.isNotEmpty and LogUtil.isBlank and be exactly three
        // characters long. Any other launch finishes immediately, before a layout or any listener
        // exists.
        if (LogUtil.isNotEmpty(content) && LogUtil.isBlank(content) && content.length() == 3) {
            // The theme must be set before setContentView so the inflated views use it.
            setTheme(android.R.style.Theme_Material_Light_NoActionBar);
            setContentView(R.layout.zy_activity_developer);
            bindViews();
            setupListeners();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new report build only when the previous one has finished, as marked by the
        // hidden spinner. The text is cleared first so stale values are not shown while the build
        // runs.
        if (progressBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            descView.setText("");
            // Posts to ExecutorProvider so the slow report build runs off the main thread.
            // loadInfoAsync then returns the result through ThreadPools.
            ExecutorProvider.getInstance().post(this::loadInfoAsync);
        }
    }

    /**
     * Needs bindViews to have run. refreshButtons is called here so the toggle labels are correct
     * before the first tap, and the channel button is labelled with the current channel.
     */
    public final void setupListeners() {
        debugButton.setOnClickListener(this::onDebugClick);
        privacyButton.setOnClickListener(this::onPrivacyClick);
        adErrorButton.setOnClickListener(this::onAdErrorClick);
        refreshButtons();
        configButton.setOnClickListener(this::onConfigItemClick);
        casButton.setOnClickListener(this::onCasItemClick);
        uiButton.setOnClickListener(this::onUiItemClick);
        phoneButton.setOnClickListener(this::onCrashLogClick);
        adsHistoryButton.setOnClickListener(this::onAdsHistoryClick);
        uisHistoryButton.setOnClickListener(this::onUisHistoryClick);
        logHistoryButton.setOnClickListener(this::onLogHistoryClick);
        cnameButton.setText(AD.getChannel());
        cnameButton.setOnClickListener(this::onCnameClick);
    }

    /**
     * Must run right after setContentView, because every later method uses these fields without
     * checking them. It also builds the compact summary, which is not updated after the screen is
     * created.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.tv_dev_title);
        descView = findViewById(R.id.tv_dev_desc);
        securePassButton = findViewById(R.id.btn_secure_pass);
        debugButton = findViewById(R.id.btn_dev_debug);
        privacyButton = findViewById(R.id.btn_dev_privacy);
        adErrorButton = findViewById(R.id.btn_dev_ad_error);
        configButton = findViewById(R.id.btn_dev_config);
        casButton = findViewById(R.id.btn_dev_cas);
        uiButton = findViewById(R.id.btn_dev_ui);
        phoneButton = findViewById(R.id.btn_dev_phone);
        adsHistoryButton = findViewById(R.id.btn_dev_ads_history);
        uisHistoryButton = findViewById(R.id.btn_dev_uis_history);
        logHistoryButton = findViewById(R.id.btn_dev_log_history);
        cnameButton = findViewById(R.id.btn_dev_cname);
        progressBar = findViewById(R.id.progress_bar);
        infoText = findViewById(R.id.tv_infos);

        // The Gson JSON of subscriberConfig is flattened: quotes are removed, braces become
        // brackets, and ":," collapses to ",". For example, {"k":"","n":2} becomes [k,n:2]. Each
        // flag pair below prints "1" for a set flag and nothing otherwise; with flag U set and B
        // clear, a pair reads "1,|".
        String infos = "oaid[" + AD.getOaid() + "" + AD.getNewDeviceId()
                + "]o1-old[" + AD.getDeviceId() + ""
                + CommonUtils.getGson().toJson(SubscriberAdapter.subscriberConfig)
                .replace("\"", "")
                .replace("{", "[")
                .replace("}", "]")
                .replace(":,", ",")
                + "" + AD.getSdkVersions() + ""
                + Arrays.toString(ADControl.getShowOrder()) + "|"
                + Arrays.toString(ADControl.getUniqueShowOrder()) + ""
                + ADControl.getAllShowOrder() + ""
                + (AD.hasFlagU(32) ? "1" : "") + "," + (AD.hasFlagB(32) ? "1" : "") + "|"
                + UMengHelper.enableOaid + ""
                + (AD.hasFlagU(14) ? "1" : "") + "," + (AD.hasFlagB(14) ? "1" : "") + "|"
                + (AD.hasFlagU(2) ? "1" : "") + "," + (AD.hasFlagB(2) ? "1" : "") + "|"
                + (AD.hasFlagU(4) ? "1" : "") + "," + (AD.hasFlagB(4) ? "1" : "") + "|"
                + (AD.hasFlagU(8) ? "1" : "") + "," + (AD.hasFlagB(8) ? "1" : "") + "|"
                + AD.jrttSec + ""
                + (AD.hasFlagU(1) ? "1" : "") + "," + (AD.hasFlagB(1) ? "1" : "") + "|"
                + AD.tencentSec + ""
                + (AD.hasFlagU(64) ? "1" : "") + "," + (AD.hasFlagB(64) ? "1" : "") + "|"
                + AD.ksSec + ""
                + (AD.hasFlagU(128) ? "1" : "") + "," + (AD.hasFlagB(128) ? "1" : "") + "|"
                + AD.hwAppIdKey
                + ']';
        // 配置信息
        infoText.setText(infos);
    }

    /**
     * The row count follows the current cnames array. The channel dialog replaces this public
     * field directly and then calls notifyDataSetChanged. The inflater comes from the enclosing
     * activity.
     */
    public class CNameAdapter extends RecyclerView.Adapter<CNameAdapter.CNameViewHolder> {
        public CName[] cnames;
        public LayoutInflater inflater;

        public CNameAdapter(CName[] cnames) {
            this.cnames = cnames;
            inflater = getLayoutInflater();
        }

        @Override
        public void onBindViewHolder(@NonNull CNameViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public @NonNull
        CNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CNameViewHolder(inflater.inflate(R.layout.zy_item_cname, parent, false));
        }

        @Override
        public int getItemCount() {
            return cnames.length;
        }

        public class CNameViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public RadioButton nameRadio;
            public TextView channelView;
            public TextView acView;
            public TextView atView;
            public TextView akView;
            public TextView ahView;

            public CNameViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                nameRadio = itemView.findViewById(R.id.rb_name);
                channelView = itemView.findViewById(R.id.cb_channel);
                acView = itemView.findViewById(R.id.cb_ac);
                atView = itemView.findViewById(R.id.cb_at);
                akView = itemView.findViewById(R.id.cb_ak);
                ahView = itemView.findViewById(R.id.cb_ah);
            }

            /**
             * A plain tap only shows a short toast. Switching the channel needs the long press set
             * up in bind.
             */
            public static void showHint(View v) {
                LogUtil.showShortToast(new String(new byte[]{}));
            }

            /**
             * The radio is checked when isS or isO holds, but is enabled only for isS. Each of the
             * five tags uses one flag for strike-through (true removes the line) and its paired
             * flag for the enabled state.
             */
            public void bind(int position) {
                CName cName = cnames[position];
                nameRadio.setText(cName.getNDisplay() + ": ");
                nameRadio.setChecked(cName.isS() || cName.isO());
                nameRadio.setEnabled(cName.isS());
                applyStrike(channelView, cName.isC());
                channelView.setEnabled(cName.isCa());
                applyStrike(acView, cName.isAc());
                acView.setEnabled(cName.isAca());
                applyStrike(atView, cName.isAt());
                atView.setEnabled(cName.isAta());
                applyStrike(akView, cName.isAk());
                akView.setEnabled(cName.isAka());
                applyStrike(ahView, cName.isAh());
                ahView.setEnabled(cName.isAha());
                container.setOnClickListener(CNameViewHolder::showHint);
                // Long-pressing a row whose isS is false starts a four-second countdown that ends
                // in a channel switch and an app restart. Rows with isS set do nothing on a long
                // press.
                container.setOnLongClickListener(new View.OnLongClickListener() {
                    public ProgressDialog progressDialog;
                    public CountDownTimer countDownTimer;

                    // Cancelling the dialog stops the timer before onFinish, so backing out of the
                    // dialog aborts the switch.
                    private void cancelCountdown(DialogInterface dialog) {
                        countDownTimer.cancel();
                    }

                    @Override
                    public boolean onLongClick(View v) {
                        if (!cName.isS()) {
                            progressDialog = new ProgressDialog(ZyDeveloperActivity.this, R.style.LoadingDialog);
                            progressDialog.setCancelable(true);
                            progressDialog.setCanceledOnTouchOutside(true);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setOnCancelListener((dialog) -> cancelCountdown(dialog));
                            progressDialog.show();
                            // Runs 4000 ms in total and ticks every 500 ms. Seconds are shown by
                            // integer division, so 3999 ms shows 3 and 999 ms shows 0.
                            countDownTimer = new CountDownTimer(4000, 500) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    progressDialog.setMessage(String.format("", cName.getNDisplay(), millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    // A blank name, or one equal to the manifest's UMENG_CHANNEL,
                                    // removes the stored "cname" override. Any other name is
                                    // saved. initConfig then runs against the new stored value.
                                    String n = cName.getN();
                                    if (LogUtil.isBlank(n)
                                            || n.equals(LogUtil.DeviceInfo.getMetaDataString("UMENG_CHANNEL"))) {
                                        PrefsStore.getInstance().remove("cname");
                                    } else {
                                        PrefsStore.getInstance().putString("cname", n);
                                    }
                                    AdManager.initConfig();
                                    Context context = RequestApplication.getRequestApplication().getApplicationContext();
                                    String pkgName = context.getPackageName();
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.setPackage(pkgName);
                                    PackageManager packageManager = context.getPackageManager();
                                    // Needs at least one MAIN activity in the package, because the
                                    // first match is launched without a check and an empty list
                                    // would throw.
                                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
                                    Intent activityIntent = new Intent(Intent.ACTION_MAIN);
                                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    // NEW_TASK is needed because the start comes from the
                                    // application context, and CLEAR_TASK drops the current task
                                    // so only the relaunched activity remains.
                                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    activityIntent.setComponent(new ComponentName(pkgName, resolveInfoList.get(0).activityInfo.name));
                                    context.startActivity(activityIntent);
                                    // The process is killed right after the launch is requested,
                                    // so the app comes back in a fresh process that reads the
                                    // stored channel at startup.
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            }.start();
                        }
                        // Returns true in both branches, so the long press is consumed even when
                        // nothing starts and the row's plain click does not also fire.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Lists closed log files and handles delete, open and lock through the given app.log
     * LogUploader. Both AdStatistics and UiLogHelper instances are passed in as that type.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        public File[] files;
        public LayoutInflater inflater;
        public LogUploader config;

        public HistoryAdapter(File[] files, LogUploader config) {
            this.files = files;
            this.config = config;
            this.inflater = getLayoutInflater();
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public @NonNull
        HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryViewHolder(inflater.inflate(R.layout.zy_item_history, parent, false));
        }

        @Override
        public int getItemCount() {
            return files.length;
        }

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView nameView;
            public TextView sizeView;
            public ImageView clearIcon;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                nameView = itemView.findViewById(R.id.tv_name);
                sizeView = itemView.findViewById(R.id.tv_size);
                clearIcon = itemView.findViewById(R.id.iv_clear);
            }

            /**
             * The background shows the lock drawable when config reports a lock file for this
             * name, so locked rows stand out.
             */
            public void bind(int position) {
                File file = files[position];
                nameView.setText(file.getName());
                sizeView.setText(LogUtil.FileUtils.formatSize(file.length()));
                clearIcon.setOnClickListener(view -> deleteFile(file, view));
                container.setBackgroundResource(config.hasLockFile(file.getName())
                        ? R.drawable.zy_history_item_lock_bg : R.drawable.zy_history_item_bg);
                container.setOnClickListener(view -> openFile(file, view));
                container.setOnLongClickListener(view -> onFileLongClick(file, view));
            }

            /**
             * After deleting, the list is read again from config rather than removing one item, so
             * the rows match what is on disk. The whole list is then redrawn.
             */
            private void deleteFile(File file, View view) {
                config.deleteLog(file);
                files = config.listClosedLogs();
                notifyDataSetChanged();
            }

            /**
             * config prepares the file's text on a background task. The reader then receives the
             * file name, config's log version and that text.
             */
            private void openFile(File file, View view) {
                LoadingDialogHelper.getInstance().showMessage(ZyDeveloperActivity.this, "");
                AsyncTasks.execute(new AsyncTasks.BackgroundTask<String>() {
                    @Override
                    public String doInBackground() {
                        return config.encodeLogFile(file);
                    }

                    @Override
                    public void onPostExecute(String content) {
                        LoadingDialogHelper.getInstance().dismissAfterMinTime();
                        ZyReaderActivity.start(ZyDeveloperActivity.this, file.getName(), config.getLogVersion(), content);
                    }
                });
            }

            /**
             * The background follows the result of tryAcquireLock. Returning true consumes the
             * long press so openFile is not also triggered.
             */
            private boolean onFileLongClick(File file, View v) {
                container.setBackgroundResource(config.tryAcquireLock(file.getName())
                        ? R.drawable.zy_history_item_lock_bg : R.drawable.zy_history_item_bg);
                return true;
            }

        }
    }

    /**
     * Shows AppLogger's crash files. A row tap exports a copy through exportFile, and the icon
     * shares the original through a chooser.
     */
    public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {
        public File[] files;
        public LayoutInflater inflater;
        public LogUploader config;

        public LogAdapter(File[] files, LogUploader config) {
            this.files = files;
            this.config = config;
            this.inflater = getLayoutInflater();
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public @NonNull
        LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogViewHolder(inflater.inflate(R.layout.zy_item_log_history, parent, false));
        }

        @Override
        public int getItemCount() {
            return files.length;
        }

        public class LogViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView nameView;
            public TextView sizeView;
            public ImageView exportIcon;

            public LogViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                nameView = itemView.findViewById(R.id.tv_name);
                sizeView = itemView.findViewById(R.id.tv_size);
                exportIcon = itemView.findViewById(R.id.iv_export);
            }

            /**
             * Shares the file through a chooser as an ACTION_SEND stream. The FileProvider
             * authority is derived from the package name and must match a declared provider, or
             * getUriForFile throws. The read-grant flag lets the chosen app open the URI.
             */
            public static void shareFile(File file, View view) {
                view.getContext().startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND)
                                .setType("*/*")
                                .putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab\u65e5\u5fd7\u6587\u4ef6")
                                .putExtra(Intent.EXTRA_TEXT, "")
                                .putExtra(Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(AdManager.getAppContext(),
                                                AdManager.getAppContext().getPackageName() + new String(new byte[]{}), file))
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), ""));
            }

            /**
             * If the pattern finds a match in the file name, the matched text is parsed as epoch
             * milliseconds and replaced with the time formatted by AppLogger. If parsing fails,
             * the error is printed and the raw name is shown.
             */
            public void bind(int position) {
                File file = files[position];
                String fileName = file.getName();
                Matcher matcher = Pattern.compile("").matcher(fileName);
                if (matcher.find()) {
                    try {
                        String group = matcher.group();
                        long fileTime = Long.parseLong(group);
                        fileName = fileName.replace(group, AppLogger.fileNameFormat.format(fileTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                nameView.setText(fileName);
                sizeView.setText(LogUtil.FileUtils.formatSize(file.length()));
                exportIcon.setOnClickListener(v -> shareFile(file, v));
                container.setOnClickListener(view -> exportFile(file, view));
            }

            /**
             * Copies the log to one temp file in the cache on a background task. Each export
             * overwrites it, and the resulting content URI is then opened through AD.openUrlPage.
             */
            private void exportFile(File file, View view) {
                LoadingDialogHelper.getInstance().showMessage(ZyDeveloperActivity.this, "");
                AsyncTasks.execute(new AsyncTasks.BackgroundTask<File>() {
                    @Override
                    public File doInBackground() {
                        // Always the same path under the cache's zyLog folder. That folder must be
                        // covered by the FileProvider paths for getUriForFile below to accept the
                        // file.
                        File logFile = new File(view.getContext().getCacheDir(), "zyLog" + File.separator + "log_temp.txt");
                        LogUtil.FileUtils.copyFile(file, logFile);
                        return logFile;
                    }

                    @Override
                    public void onPostExecute(File file) {
                        LoadingDialogHelper.getInstance().dismissAfterMinTime();
                        AD.openUrlPage(view.getContext(),
                                FileProvider.getUriForFile(AdManager.getAppContext(), AdManager.getAppContext().getPackageName() + new String(new byte[]{}), file).toString());
                    }
                });
            }
        }
    }
}

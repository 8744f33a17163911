/*
 * Shows a translucent overlay that stands in for a lock-screen ad. On creation it fills a message
 * with the current time, a fake id and the ad slot taken from the static adConfig, then logs and
 * records the show. A tap on the ad area reports a click event, and the close icon finishes the
 * page and notifies ADControl. adConfig must be assigned before the activity starts, because
 * showAd reads it without a null check.
 */
package com.by.zhangying.adhelper.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.AdStatistics;

import java.util.Date;

import util.LogUtil;

/**
 * 锁屏广告的模拟展示页
 */
public class FakeLscrAdActivity extends AppCompatActivity {

    /**
     * Each instance takes a new id from ADControl, and the message prints it after "FAKE_".
     */
    public long fakeId = ADControl.generateFakeId();
    public long showTime;

    /**
     * Static and shared by every instance, so whichever config was assigned last is the one shown.
     */
    public static ADConfig adConfig;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Translucent);
        // Passing 0 for both animation resources turns the transition off, so the overlay appears
        // without animation.
        overridePendingTransition(0,0);

        setContentView(R.layout.zy_activity_fake_lscr_ad);

        showAd();
    }

    public final void showAd() {
        //让窗口背景半透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        findViewById(R.id.fl_lscr).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_lscr).setOnClickListener(this::onVideoBarClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        TextView tvMsg = findViewById(R.id.tv_msg);
        String format = "%s\n" +
                "FAKE_%d-%s\n" +
                "广告位[%s %s], %sID[%s]";
        tvMsg.setText(String.format(format,
                CommonUtils.getDateTimeFormat().format(new Date()),
                fakeId, adConfig.getAd().name(),
                AD.getAdValue(adConfig.getModuleId(), adConfig.getAdId()), adConfig.getLinkAdId(), adConfig.describeShowType(), adConfig.getId()
        ));

        LogUtil.logInfo("AD_FakeLscrAdActivity", "onAdShow ");
        // Kept so that the tap handler can pass the moment the ad became visible to AdStatistics.
        showTime = System.currentTimeMillis();
        AdErrorReporter.reportEvent(this, "csj_lscr_show");
        AdStatistics.getInstance().recordClickFor(adConfig);
    }
    private void onVideoBarClick(View view) {
        LogUtil.logInfo("AD_FakeLscrAdActivity", "onAdVideoBarClick ");
        AdErrorReporter.reportEvent(this, "csj_lscr_click");
        AdStatistics.getInstance().recordRequestFor(adConfig, showTime, null);
    }
    private void onCloseClick(View view) {
        finish();
        LogUtil.logInfo("AD_FakeLscrAdActivity", "onAdClose ");
        // This runs after finish() has been requested, so ADControl learns that the overlay is
        // gone even though the activity is still closing.
        ADControl.onScreenDismissed();
    }
}

/*
 * Shows the rules of a randomized practice exam for the subject and licence type passed in the
 * intent, then starts it. initView reads the extras and fills the text views that initData looks
 * up, so those lookups must have run first. Play either starts the test at once or, when the
 * feature check fails, shows a confirm dialog whose confirm runs a reward video, and only a
 * completed video starts the test.
 */
package com.zy.app.driving2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.zy.app.driving2.R;
import com.zy.app.driving2.base.BaseActivity;

import util.LogUtil;
import app.dialog2.ConfirmDialog;
import statusbar.StatusBarUtils;

public class PlayActivity extends BaseActivity {

    public TextView mTvType,mTvTime,mTvPass;
    public ImageView mImPlay,mImBack;
    public String type;
    public int subject;
    public TextView mTvPlayTitle;
    /**
     * Question count shown in the exam info; 100 unless initView lowers it to 50.
     */
    public int mNum = 100;
    public FrameLayout mFlAd;

    @Override
    public int getLayoutId() {
        return R.layout.cxdriving_activitry_play;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Subject defaults to 1 when the extra is absent; any value other than 1 gets the second
        // title below.
        subject = intent.getIntExtra("subject",1);
        // Subject 4, or the type string "D,E,F" with any subject, gives 50 questions; all other
        // cases keep 100.
        if (subject == 4|| type.equals("D,E,F")){
            mNum = 50;
        }
        if (subject == 1){
            mTvPlayTitle.setText("科目一无序测试");
        }else {
            mTvPlayTitle.setText("科目四无序测试");
        }
        mTvType.setText("考试类型:"+type);
        mTvTime.setText("考试时间:45分钟 "+mNum+"题");
        mTvPass.setText("合格标准:90分及格(满分100分)");
        AdManager.getInstance().withPage("cxdriving","driving_play_act")
                .showInfo(this, mFlAd);
    }

    @Override
    public void initData() {
        super.initData();
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        //取标题栏当前的布局参数
        param.topMargin = (int) LogUtil.ScreenUtils.getStatusBarHeight();
        rlTitle.setLayoutParams(param);

        mTvType = findViewById(R.id.tv_type);
        mTvTime = findViewById(R.id.tv_time);
        mTvPass = findViewById(R.id.tv_pass);
        mImPlay = findViewById(R.id.im_play);
        mImBack = findViewById(R.id.im_back);
        mTvPlayTitle = findViewById(R.id.tv_play_title);
        mFlAd = findViewById(R.id.fl_ad);
    }

    @Override
    public void initListener() {
        super.initListener();
        mImBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so the closing screen uses the left-in/right-out animation
                // pair.
                overridePendingTransition(R.anim.cxdriving_left_in, R.anim.cxdriving_right_out);
            }
        });
        mImPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 满足条件时直接开始测试，否则先弹窗观看激励视频
                if (StatusBarUtils.isFeatureAvailable()){
                    startTest();
                } else {
                    // The dialog title string depends on whether the video placement is flagged in
                    // config under the same page keys used below.
                    ConfirmDialog dialog = new ConfirmDialog(PlayActivity.this,getString(StatusBarUtils.isConfigEnabled("cxdriving", "driving_play_un_video") ? R.string.driving_ad_title_noad : R.string.driving_ad_title),true);
                    dialog.setListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onClick() {
                                    AdManager.getInstance().withPage("cxdriving", "driving_play_un_video")
                                            .showVideoWithCallback(PlayActivity.this, new RewardVideoHelper.SimpleCallback() {
                                                @Override
                                                public void onComplete() {
                                                    // Only onComplete is overridden here, so other
                                                    // outcomes of the video do not start the test.
                                                    startTest();
                                                }
                                            });
                                }
                            });
                    dialog.show();
                }
            }
        });
    }

    public final void startTest() {
        Intent intent = new Intent(PlayActivity.this, TestInfoActivity.class);
        // Tag value 2 is what this screen sends; type and subject are forwarded as read from its
        // own intent.
        intent.putExtra("tag",2);
        intent.putExtra("type",type);
        intent.putExtra("subject",subject);
        startActivity(intent);
        // Finishing here removes this screen, so going back from the test skips it.
        finish();
        overridePendingTransition(R.anim.cxdriving_right_in, R.anim.cxdriving_left_out);
    }
}

/*
 * Runs app start-up on top of the splash base class. It finishes lazy app and ad initialisation,
 * requests the opening ad, and when the ad callback fires it opens either the guide screen or the
 * main screen and closes itself. It also builds the agreement dialog that the base class asks for:
 * a CustomDialog whose agree and disagree buttons forward to listeners held on a DialogDelegate.
 * In base mode agreeing passes straight through; otherwise the read box must be ticked first.
 */
package com.zy.app.devappcollection;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.SpStatic;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.view.CustomDialog;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.activity.GuideActivity;
import com.zy.app.devappcollection.activity.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import span.SpanHelper;
import util.LogUtil;

public class SplashActivity extends ZySplashActivity {

    @Override
    public void onInit() {
        // App and ad initialisation run first, in this order, before the opening ad is requested.
        // jumpToNext is passed as the callback, so navigation waits until the ad manager invokes
        // it.
        App.getApp().lazyInit();
        AdManager.initAll();
        AdManager.getInstance().openAppAd(this, this::jumpToNext);
    }

    private void jumpToNext() {
        // The guide flag defaults to false when absent, so a fresh install goes to the guide
        // screen; only a stored true sends the user straight to the main screen.
        if (!SpStatic.getBoolean("is_first_guide", false)) {
            // 引导页
            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
        } else {
            // 首页
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
        }

        // Finishing after starting either screen keeps the splash out of the back stack, so Back
        // from the next screen does not return here.
        finish();
    }

    @Override
    public DialogCreator createDialogCreator() {
        return new DialogCreator() {
            @Override
            public DialogDelegate create(Context context, final boolean isBaseMode) {
                // Local builder whose constructor creates the delegate first and then the dialog.
                // The button lambdas read listeners from that delegate at click time, so listeners
                // set on the returned delegate after create() still take effect.
                class DialogConfigBuilder {

                    private DialogDelegate holder;
                    private CustomDialog dialog;

                    public DialogConfigBuilder() {
                        this.holder = new DialogDelegate();
                        this.dialog = new CustomDialog(context, new DialogConfig.DialogBuilder()
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .layoutRes(R.layout.dgk)
                                .viewDelegate(new DialogConfig.DialogViewDelegate() {
                                    @Override
                                    public void onViewCreated(CustomDialog.DialogBridge bridge) {
                                        // 标题
                                        TextView title = (TextView) bridge.findViewById(R.id.ldf);
                                        // 内容
                                        TextView message = (TextView) bridge.findViewById(R.id.v0q);
                                        // 阅读状态复选框
                                        RadioButton ckReadStatus = (RadioButton) bridge.findViewById(R.id.v2r);
                                        // 不同意
                                        View btnDisagree = (bridge.findViewById(R.id.cmc));
                                        // 同意并使用
                                        View btnAgree = bridge.findViewById(R.id.jgo);
                                        // 阅读状态
                                        View llReadStatus = (RelativeLayout) bridge.findViewById(R.id.hid);

                                        // Base mode hides the read-status row and uses a different
                                        // title string; the agree handler below also skips the
                                        // read check in this mode.
                                        if (isBaseMode) {
                                            llReadStatus.setVisibility(View.GONE);
                                            title.setText(R.string.k7j);
                                        } else {
                                            title.setText(R.string.odz);
                                        }

                                        // 标题
                                        final CharSequence titleStr = title.getText();
                                        // The title text is read back after setText, so the spans
                                        // are applied to whichever title was chosen above.
                                        SpanHelper.apply(title, titleStr, SpanHelper.Options.builder()
                                                .add(SpanHelper.Options.COMMON_PRIMARY).add(SpanHelper.Options.COMMON_SECONDARY).add(SpanHelper.Options.TITLE_STYLE).build());

                                        // 内容
                                        final CharSequence messageStr = message.getText();
                                        SpanHelper.apply(message, messageStr, SpanHelper.Options.builder()
                                                .add(SpanHelper.Options.COMMON_PRIMARY).add(SpanHelper.Options.COMMON_SECONDARY).add(SpanHelper.Options.MESSAGE_STYLE).build());

                                        // 是否同意用户协议
                                        final AtomicBoolean isReadStatus = new AtomicBoolean(false);
                                        // The AtomicBoolean is a mutable holder that the lambdas
                                        // can capture. Each click flips it and forces the button's
                                        // checked state to match, so a second click unchecks it,
                                        // which a plain RadioButton does not do on its own.
                                        ckReadStatus.setOnClickListener(v -> {
                                            isReadStatus.getAndSet(!isReadStatus.get());
                                            ckReadStatus.setChecked(isReadStatus.get());
                                        });
                                        // 不同意并退出
                                        btnDisagree.setOnClickListener(v -> {
                                            // Null listeners are skipped, so clicks do nothing
                                            // until the caller sets them on the delegate.
                                            if (holder.getOnDisagreeListener() != null) {
                                                holder.getOnDisagreeListener().onClick(v);
                                            }
                                        });
                                        // 同意并使用
                                        btnAgree.setOnClickListener(v -> {
                                            // Outside base mode, agreeing without the read box
                                            // ticked only shows a message, and the dialog stays
                                            // open.
                                            if (!isBaseMode && isReadStatus.get() == false) {
                                                LogUtil.show(R.string.gcf);
                                            } else {
                                                if (holder.getOnAgreeListener() != null) {
                                                    holder.getOnAgreeListener().onClick(v);
                                                }
                                            }
                                        });
                                    }
                                }).build());
                    }

                    DialogDelegate build() {
                        this.holder.setDialog(dialog);
                        return holder;
                    }
                }
                return new DialogConfigBuilder().build();
            }
        };
    }
}

/*
 * Shows the base-mode screen and wires its controls. onCreate inflates zy_activity_base_mode, then
 * initViews fills the public view fields, and only after that does initClickListeners style the
 * hint text and attach the handlers. Back simply finishes the activity, while the two OK buttons
 * close it through the parent's finishWithModeZero or finishWithModeOne.
 */
package com.by.zhangying.adhelper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.activity.impl.IZyBaseModeActivity;

import util.LogUtil;

public class ZyBaseModeActivity extends IZyBaseModeActivity {

    private void onBackClick(View view) {
        finish();
    }

    private void onOkClick(View view) {
        finishWithModeZero();
    }

    private void onBaseOkClick(View view) {
        finishWithModeOne();
    }

    public FrameLayout holder;

    public ImageView backView;
    public TextView hintView;
    public ImageView okView;
    public ImageView baseOkView;

    /**
     * Hands the parent class the hint text view, the same view that initClickListeners passes to
     * applyLinkSpansToView.
     */
    @Override
    public TextView getClickableView() {
        return hintView;
    }

    /**
     * Must run after initViews: it dereferences hintView and the three button fields, which stay
     * null until the lookups are done.
     */
    public final void initClickListeners() {
        // The color is read from resources on each call, so it follows the current theme's value
        // of zy_base_mode_clickable.
        int hintClickableColor = ContextCompat.getColor(this, R.color.zy_base_mode_clickable);
        LogUtil.TaskRunner.applyLinkSpansToView(hintClickableColor, hintView);

        backView.setOnClickListener(this::onBackClick);
        okView.setOnClickListener(this::onOkClick);
        baseOkView.setOnClickListener(this::onBaseOkClick);
    }

    public final void initViews() {
        holder = findViewById(R.id.holder);

        backView = findViewById(R.id.iv_back);
        hintView = findViewById(R.id.tv_hint);
        okView = findViewById(R.id.btn_ok);
        baseOkView = findViewById(R.id.btn_base_ok);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zy_activity_base_mode);

        initViews();
        initClickListeners();
    }
}

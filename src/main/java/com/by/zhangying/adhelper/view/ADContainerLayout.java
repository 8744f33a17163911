/*
 * Wraps an ad slot. The constructors inflate a layout holding an inner container and an ad label
 * into this view, and callers place ad content into getAdContainer(). After each layout pass, the
 * whole view turns transparent when its height is too small to show the label, and opaque
 * otherwise.
 */
package com.by.zhangying.adhelper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.R;

/**
 * 广告容器布局
 */
public class ADContainerLayout extends FrameLayout {

    private FrameLayout mAdContainer;

    private TextView mAdIcon;

    public ADContainerLayout(@NonNull Context context) {
        // All constructors chain down to the four-argument one, so inflation and view lookup
        // happen once per instance.
        this(context, null);
    }

    public ADContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ADContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.zy_ad_icon_container, this, true);
        mAdContainer = findViewById(R.id.ad_container);
        mAdIcon = findViewById(R.id.ad_icon);
    }

    public FrameLayout getAdContainer() {
        return mAdContainer;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int h = bottom - top;
        // The threshold is the label's measured height, but at least 10 px. For example, with a 24
        // px label the view hides at a height of 24 or less and shows at 25.
        if (h <= Math.max(mAdIcon.getMeasuredHeight(), 10)) {
            // 高度不超过广告标识时隐藏
            this.setAlpha(0);
        } else {
            this.setAlpha(1);
        }

    }
}

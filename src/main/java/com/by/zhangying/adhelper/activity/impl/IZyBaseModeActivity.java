/*
 * Base activity that finishes with RESULT_OK and an integer extra of 0 or 1, depending on which
 * finish method is called. On its first resume it colors the link spans of the subclass's
 * clickable view.
 */
package com.by.zhangying.adhelper.activity.impl;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;

import util.LogUtil.TaskRunner;

public abstract class IZyBaseModeActivity extends AppCompatActivity {

    /**
     * True until the first onResume, so spans are colored only once per instance.
     */
    public boolean colorApplied = true;

    public abstract TextView getClickableView();

    public final void finishWithModeZero() {
        setResult(RESULT_OK, new Intent().putExtra(new String(new byte[]{105, 110, 116, 101, 110, 116, 95, 109, 111, 100, 101}), 0));
        finish();
    }

    public final void finishWithModeOne() {
        setResult(RESULT_OK, new Intent().putExtra(new String(new byte[]{105, 110, 116, 101, 110, 116, 95, 109, 111, 100, 101}), 1));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (colorApplied) {
            colorApplied = false;
            // getClickableView must already return the laid-out view by the first onResume.
            TaskRunner.applyLinkSpansToView(ContextCompat.getColor(this, R.color.zy_base_mode_clickable), getClickableView());
        }
    }
}

/*
 * Collects feedback text and contact details and submits them through FeedbackManager. Submission
 * starts from the submit button or from the keyboard's done action on the contact field, and both
 * run the same validation. Each submission shows a loading dialog; when the async result arrives
 * the dialog is dismissed and a success or error toast appears. Both fields are cleared only on
 * success.
 */
package com.zy.app.devappcollection.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import account.FeedbackManager;

import com.by.zhangying.adhelper.helper.LoadingDialogHelper;
import app.util.UiUtils;

import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.base.BaseActivity;
import com.zy.app.devappcollection.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        submitFeedback();
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        String content = binding.content.getText().toString();
        String contact = binding.contact.getText().toString();
        // Content is checked before contact, so only the first missing field's toast appears;
        // TextUtils.isEmpty treats whitespace-only text as filled.
        if (TextUtils.isEmpty(content)) {
            UiUtils.showFormattedToast(R.string.k4g);
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            UiUtils.showFormattedToast(R.string.p2l);
            return;
        }

        LoadingDialogHelper.getInstance().showMessage(this, getString(R.string.gwf));

        FeedbackManager.submit(content, contact, new FeedbackCallback() {
            @Override
            public void onSuccess(String data) {
                // Both callbacks dismiss the loading dialog first, so it is taken down after
                // either outcome.
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                UiUtils.showFormattedToast(R.string.ee2);
                binding.content.setText("");
                binding.contact.setText("");
            }

            @Override
            public void onError2(int errorCode, Throwable throwable) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                UiUtils.showFormattedToast(R.string.p2j);
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        binding.back.setOnClickListener(this::onBackClick);
        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.contact.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning true consumes the done action, so the keyboard's default handling is
                // skipped; other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {  // 判断当点击完成的时候进行操作
                    submitFeedback();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        // After the base setup, the holder view gets padding for the status bar.
        super.initView();

        // 状态条底色
        applyStatusBarPadding(binding.holder);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

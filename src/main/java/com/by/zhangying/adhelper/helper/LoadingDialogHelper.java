/*
 * Shows one non-cancelable spinner progress dialog at a time and keeps each dialog on screen for
 * at least MIN_TIME ms. Every showMessage call first dismisses the previous dialog, then builds a
 * new one and records its context and creation time in shared fields. That dismissal is posted to
 * LogUtil.MainThread with a delay if the old dialog is younger than MIN_TIME. show(int) resolves
 * text against RequestApplication.getCurrentActivity(), so a current activity must exist.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;

import util.LogUtil;

public class LoadingDialogHelper {
    /**
     * Most recent dialog; replaced on each createDialog, so only the latest one is tracked.
     */
    public ProgressDialog progressDialog;
    /**
     * Creation time in ms of the latest dialog; 0 until the first createDialog.
     */
    public long startTime;
    /**
     * Context of the latest dialog, passed to the activity check before dismissing.
     */
    public Context dialogContext;

    public static class Holder {
        public static final LoadingDialogHelper instance = new LoadingDialogHelper();

        public static LoadingDialogHelper getInstance() {
            return instance;
        }
    }

    public LoadingDialogHelper() {

    }

    public static LoadingDialogHelper getInstance() {
        return Holder.getInstance();
    }

    /**
     * 根据资源ID显示Dialog
     *
     * @param id 文字内容资源Id
     */
    public void show(@StringRes int id) {
        showByResId(RequestApplication.getCurrentActivity(), id);
    }

    /**
     * 根据资源ID显示Dialog
     *
     * @param id 文字内容资源Id
     */
    public void showByResId(Context context, @StringRes int id) {
        String message = context.getString(id);
        showMessage(context, message);
    }

    /**
     * 显示Dialog
     *
     * @param message 文字内容
     */
    public void showMessage(Context context, String message) {
        //先实际显示和隐藏的时间差
        dismissAfterMinTime();

        createDialog(context, message);
        Dialog dialog = progressDialog;
        // The previous dialog is dismissed separately and possibly later, so old and new dialogs
        // can overlap briefly.
        if (dialog != null && !dialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 主动dismiss，但是超过最小显示时间
     */
    public void dismissAfterMinTime() {
        // Remaining display time: a dialog created at t=1000 and dismissed at t=1250 gives
        // 600-1250+1000 = 350 ms of delay, while at t=1700 it gives -100 and dismisses at once;
        // with startTime still 0 the value is hugely negative.
        long delay = MIN_TIME - System.currentTimeMillis() + startTime;
        // Captured now so the delayed task dismisses this dialog and not the one showMessage
        // creates right afterwards.
        final Context ctx = dialogContext;
        final ProgressDialog dialog = progressDialog;
        if (delay > 0) {
            LogUtil.MainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissIfShowing(dialog, ctx);
                }
            }, delay);

        } else {
            dismissIfShowing(dialog, ctx);
        }
    }

    public static void dismissIfShowing(final ProgressDialog dialog, final Context context) {
        // A null or hidden dialog is a no-op, and a context that LogUtil.TaskRunner.isActive
        // rejects leaves the dialog untouched.
        if (dialog != null && dialog.isShowing() && LogUtil.TaskRunner.isActive(context)) {
            dialog.dismiss();
        }
    }

    private void onCancel(DialogInterface d) {
        // Clears the reference only on cancel; because setCancelable(false) is set, the back key
        // and outside taps do not cancel it.
        progressDialog = null;
    }

    /**
     * 创建Dialog
     *
     * @param message 文字内容
     */
    public final void createDialog(Context context, String message) {

        dialogContext = context;
        // The minimum-display clock starts at creation, not when show() is called.
        startTime = System.currentTimeMillis();

        progressDialog = new ProgressDialog(dialogContext, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setOnCancelListener(d -> onCancel(d));

    }

    /**
     * Minimum display time in milliseconds, used by dismissAfterMinTime.
     */
    private static final int MIN_TIME = 600;
}

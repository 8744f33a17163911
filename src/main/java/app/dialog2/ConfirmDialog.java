/*
 * Shows a message in a full-width, non-cancelable dialog with confirm and cancel images and an
 * optional ad area. onCreate sets up the window, then runs initViews, updateView and setListeners
 * in that order, because the later two use the views that initViews looks up. Cancel only
 * dismisses the dialog; confirm dismisses it and then calls the OnConfirmListener if one is set.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zy.app.driving2.R;

/**
 * 确认弹窗（可显示广告区域）
 */
public class ConfirmDialog extends Dialog {
    public Activity activity;
    public TextView titleView;
    public ImageView confirmView;
    public ImageView cancelView;
    public FrameLayout adContainer;
    public String message;
    /**
     * Read only by updateView, so changing it after onCreate has no effect until updateView runs
     * again. False hides the ad container with GONE, which frees its space.
     */
    public boolean showAd = false;

    public ConfirmDialog(@NonNull Activity activity, String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    public ConfirmDialog(@NonNull Activity activity, String message, boolean showAd) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.showAd = showAd;
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.im_confirm);
        cancelView = findViewById(R.id.im_cancel);
        adContainer = findViewById(R.id.fl_ad);
    }

    public final void setListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null){
                    listener.onClick();
                }
            }
        });
    }

    /**
     * Read at the moment confirm is clicked, so it can be set before or after the dialog is shown.
     * If it is null, confirm just closes the dialog.
     */
    public OnConfirmListener listener;

    public void setListener(OnConfirmListener listener){
        this.listener = listener;
    }


    public final void updateView() {
        titleView.setText(message);
        if (showAd) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cxdriving_dialog_general);
        // With both flags false, neither back nor an outside touch closes the dialog, so only the
        // two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        updateView();
        setListeners();
    }


    public interface OnConfirmListener{
        void onClick();
    }
}

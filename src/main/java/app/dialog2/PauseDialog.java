/*
 * Shows a title and a time string in a compact, non-cancelable dialog with abandon and continue
 * image buttons. The two constructors differ only in whether they take custom icon resources.
 * onCreate runs initViews, bindData and setListeners in that order, and bindData applies any
 * custom icons to the views that initViews found. Each button dismisses the dialog first and then
 * calls its own listener, so the dialog is already closing when the listener runs.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zy.app.driving2.R;

/**
 * 弹出弹窗：“继续”按钮，“放弃”按钮
 */
public class PauseDialog extends Dialog {
    public Activity activity;
    public TextView titleView;
    public TextView timeView;
    public ImageView abandonView;
    public ImageView continueView;
    public String title;
    public String time;

    /**
     * Drawable resource ids. The short constructor leaves both at 0, which keeps the images set in
     * the layout.
     */
    public int abandonIcon = 0;
    public int continueIcon = 0;

    public PauseDialog(@NonNull Activity activity, String title, String time) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.time = time;
    }

    public PauseDialog(@NonNull Activity activity, String title, String time, int abandonIcon, int continueIcon) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.time = time;
        this.abandonIcon = abandonIcon;
        this.continueIcon = continueIcon;
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        abandonView = findViewById(R.id.im_abandon);
        continueView = findViewById(R.id.im_continue);
    }

    public final void setListeners() {
        abandonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (abandonListener != null) {
                    abandonListener.onAbandon();
                }
            }
        });
        continueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (continueListener != null) {
                    continueListener.onContinue();
                }
            }
        });
    }

    /**
     * The two listeners are separate and each is read at click time. If a button's listener is
     * null, that button just closes the dialog.
     */
    public OnAbandonListener abandonListener;
    public OnContinueListener continueListener;

    public void setAbandonListener(OnAbandonListener listener) {
        this.abandonListener = listener;
    }

    public void setContinueListener(OnContinueListener listener) {
        this.continueListener = listener;
    }

    public final void bindData() {
        titleView.setText(title);
        timeView.setText(time);
        // Each icon is checked on its own; 0 keeps that button's default image.
        if(abandonIcon != 0) {
            abandonView.setImageResource(abandonIcon);
        }
        if(continueIcon != 0) {
            continueView.setImageResource(continueIcon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cxdriving_dialog_pause);
        // Neither back nor an outside touch closes the dialog, so the user has to pick one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike the full-width confirm dialog, this one wraps its content in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        bindData();
        setListeners();
    }

    public interface OnAbandonListener {
        void onAbandon();
    }

    public interface OnContinueListener {
        void onContinue();
    }
}
